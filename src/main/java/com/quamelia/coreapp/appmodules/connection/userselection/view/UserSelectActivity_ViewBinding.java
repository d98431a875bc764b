/*
 * Binds ten views of UserSelectActivity's layout to its fields with Butter Knife, and clears them
 * again on unbind. Constructing the binding does the binding immediately, and unbind may run only
 * once per binding.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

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

public class UserSelectActivity_ViewBinding implements Unbinder {
  private UserSelectActivity target;

  @UiThread
  public UserSelectActivity_ViewBinding(UserSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectActivity_ViewBinding(final UserSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.user_select_activity_main_layout, "field 'mMainView'", RelativeLayout.class);
    target.mTxtSkip = Utils.findRequiredViewAsType(source, R.id.cwa_skip_text_view, "field 'mTxtSkip'", TextView.class);
    target.mOptionOne = Utils.findRequiredViewAsType(source, R.id.option_one, "field 'mOptionOne'", CardView.class);
    target.mOptionTwo = Utils.findRequiredViewAsType(source, R.id.option_two, "field 'mOptionTwo'", CardView.class);
    target.mOptionThree = Utils.findRequiredViewAsType(source, R.id.option_three, "field 'mOptionThree'", CardView.class);
    target.mOptionFourth = Utils.findRequiredViewAsType(source, R.id.option_fourth, "field 'mOptionFourth'", CardView.class);
    target.mSelectUserNumberTextView = Utils.findRequiredViewAsType(source, R.id.connect_now_text_view, "field 'mSelectUserNumberTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_connect_now, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtViewSingleUserModeDescription = Utils.findRequiredViewAsType(source, R.id.text_view_single_user_mode, "field 'mTxtViewSingleUserModeDescription'", TextView.class);
    target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'mConfirmLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectActivity target = this.target;
    // A second unbind throws here, because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the activity.
    this.target = null;

    // Nulling the fields drops the activity's view references; any later use of them in the
    // activity finds null.
    target.mMainView = null;
    target.mTxtSkip = null;
    target.mOptionOne = null;
    target.mOptionTwo = null;
    target.mOptionThree = null;
    target.mOptionFourth = null;
    target.mSelectUserNumberTextView = null;
    target.mProgressBar = null;
    target.mTxtViewSingleUserModeDescription = null;
    target.mConfirmLayout = null;
  }
}
