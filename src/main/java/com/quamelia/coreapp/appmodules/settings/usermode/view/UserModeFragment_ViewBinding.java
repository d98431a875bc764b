/*
 * Binds a UserModeFragment's layout views to its fields, sends clicks on the single-user and
 * multiple-user cards to its click methods, and undoes both in unbind. The constructor finds each
 * view under source, casts it, and stores it on the target. It also keeps the two clickable views
 * in its own fields so unbind can remove their listeners. unbind may run only once after
 * construction; a second call throws because target is cleared first.
 */
package com.quamelia.coreapp.appmodules.settings.usermode.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class UserModeFragment_ViewBinding implements Unbinder {
  private UserModeFragment target;

  /**
   * Holds the single-user card so unbind can still reach it and clear its listener after the
   * fragment's own field is set to null.
   */
  private View view2131296341;

  private View view2131296338;

  @UiThread
  public UserModeFragment_ViewBinding(final UserModeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names both the
    // field and the click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.button_single_user, "field 'mCardViewSingleUser' and method 'singleUserModeClick'");
    target.mCardViewSingleUser = Utils.castView(view, R.id.button_single_user, "field 'mCardViewSingleUser'", CardView.class);
    view2131296341 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap calls singleUserModeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleUserModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_multiple_user, "field 'mCardViewMultipleUser' and method 'multipleUserModeClick'");
    target.mCardViewMultipleUser = Utils.castView(view, R.id.button_multiple_user, "field 'mCardViewMultipleUser'", CardView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multipleUserModeClick();
      }
    });
    // Containers and text views get no listener, so they are set on the target in one step and
    // need no stored reference here.
    target.mSingleUserContainer = Utils.findRequiredViewAsType(source, R.id.single_user_button_container, "field 'mSingleUserContainer'", RelativeLayout.class);
    target.mMultipleUserContainer = Utils.findRequiredViewAsType(source, R.id.multiple_user_button_container, "field 'mMultipleUserContainer'", RelativeLayout.class);
    target.mTextViewSetSingleUser = Utils.findRequiredViewAsType(source, R.id.text_view_set_single_user, "field 'mTextViewSetSingleUser'", TextView.class);
    target.mTextViewSetMultipleUser = Utils.findRequiredViewAsType(source, R.id.text_view_set_multiple_user, "field 'mTextViewSetMultipleUser'", TextView.class);
    target.mTextViewMultipleModeDescription = Utils.findRequiredViewAsType(source, R.id.text_view_multiple_mode_description, "field 'mTextViewMultipleModeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModeFragment target = this.target;
    // Because target is set to null before anything else happens, a repeated unbind throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardViewSingleUser = null;
    target.mCardViewMultipleUser = null;
    target.mSingleUserContainer = null;
    target.mMultipleUserContainer = null;
    target.mTextViewSetSingleUser = null;
    target.mTextViewSetMultipleUser = null;
    target.mTextViewMultipleModeDescription = null;

    // The anonymous listeners capture target, so they are removed so the views no longer hold on
    // to the fragment.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
