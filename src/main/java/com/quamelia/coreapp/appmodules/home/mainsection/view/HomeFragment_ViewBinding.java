/*
 * Binds HomeFragment's two view fields from an inflated view and clears them again. The pop-up
 * mesh is looked up as optional and may end up null. The app bar is required, and its lookup fails
 * if the view is missing.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mPopUpMesh = Utils.findOptionalViewAsType(source, R.id.pop_up_mesh, "field 'mPopUpMesh'", RelativeLayout.class);
    target.mFeedFmAppBarLayout = Utils.findRequiredViewAsType(source, R.id.feed_fm_app_bar_layout, "field 'mFeedFmAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopUpMesh = null;
    target.mFeedFmAppBarLayout = null;
  }
}
