/*
 * Finds the toolbar and its title TextView in a SettingsDetailActivity's view tree, stores them in
 * the activity's fields, and clears them again in unbind.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SettingsDetailActivity_ViewBinding implements Unbinder {
  private SettingsDetailActivity target;

  @UiThread
  public SettingsDetailActivity_ViewBinding(SettingsDetailActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsDetailActivity_ViewBinding(SettingsDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong class. The quoted field name appears in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.mTxtViewToolbarTitle = null;
  }
}
