/*
 * Connects SettingsActivity's four annotated view fields to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view holds the content view, so binding works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the view is missing or has another
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
    target.mLinearLayoutLinkedServices = Utils.findRequiredViewAsType(source, R.id.linked_services_layout, "field 'mLinearLayoutLinkedServices'", LinearLayout.class);
    target.mLinearLayoutUserMode = Utils.findRequiredViewAsType(source, R.id.user_selection_mode_layout, "field 'mLinearLayoutUserMode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtViewToolbarTitle = null;
    target.mLinearLayoutLinkedServices = null;
    target.mLinearLayoutUserMode = null;
  }
}
