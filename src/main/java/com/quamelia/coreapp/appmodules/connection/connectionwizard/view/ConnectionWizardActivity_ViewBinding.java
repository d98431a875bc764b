/*
 * Binds ConnectionWizardActivity's seven view fields to their ids and clears them again in unbind.
 * Six views are required: a missing view, or one of the wrong type, throws during binding. The
 * help card is optional and stays null when the layout lacks it, so code using mCardViewHelp must
 * allow for null.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quamelia.coreapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConnectionWizardActivity_ViewBinding implements Unbinder {
  private ConnectionWizardActivity target;

  @UiThread
  public ConnectionWizardActivity_ViewBinding(ConnectionWizardActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionWizardActivity_ViewBinding(final ConnectionWizardActivity target, View source) {
    this.target = target;

    target.mMainView = Utils.findRequiredViewAsType(source, R.id.parent_view_connection_activity, "field 'mMainView'", RelativeLayout.class);
    target.mTxtViewMain = Utils.findRequiredViewAsType(source, R.id.main_text_view, "field 'mTxtViewMain'", TextView.class);
    target.mConnectionCard = Utils.findRequiredViewAsType(source, R.id.connection_card, "field 'mConnectionCard'", CardView.class);
    // Optional, so a layout without connection_help_card leaves mCardViewHelp null instead of
    // throwing.
    target.mCardViewHelp = Utils.findOptionalViewAsType(source, R.id.connection_help_card, "field 'mCardViewHelp'", CardView.class);
    target.mConnectNowProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_connect_now, "field 'mConnectNowProgressBar'", ProgressBar.class);
    target.mConnectNowTextView = Utils.findRequiredViewAsType(source, R.id.connect_now_text_view, "field 'mConnectNowTextView'", TextView.class);
    target.mTxtViewSkip = Utils.findRequiredViewAsType(source, R.id.cwa_skip_text_view, "field 'mTxtViewSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionWizardActivity target = this.target;
    // The target is nulled first, so a second unbind throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity keeps no references to these views after
    // unbinding.
    target.mMainView = null;
    target.mTxtViewMain = null;
    target.mConnectionCard = null;
    target.mCardViewHelp = null;
    target.mConnectNowProgressBar = null;
    target.mConnectNowTextView = null;
    target.mTxtViewSkip = null;
  }
}
