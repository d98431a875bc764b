/*
 * Binds the user-selection dialog's views and click handlers for Butter Knife. The constructor
 * finds each view inside `source`, stores it in the matching field of the dialog, and attaches a
 * debounced click listener that calls the matching handler method on the dialog. The views that
 * got listeners are also kept in this object's own fields so that `unbind` can detach them later.
 * `unbind` can run once per binding: it clears the dialog's fields and listeners and drops the
 * reference to the dialog.
 */
package com.quamelia.coreapp.appmodules.home.userselection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class UserSelectionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the binding as already cleared.
   */
  private UserSelectionDialog target;

  /**
   * Each `view…` field keeps a view that received a click listener, so that `unbind` can remove
   * that listener.
   */
  private View view2131296368;

  private View view2131296370;

  private View view2131296369;

  private View view2131296367;

  private View view2131296366;

  private View view2131296365;

  @UiThread
  public UserSelectionDialog_ViewBinding(final UserSelectionDialog target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an error naming this field and method if the layout has no
    // view with this id, so a missing button stops binding at once.
    view = Utils.findRequiredView(source, R.id.card_view_button_user_one, "field 'mCardViewButtonUserOne' and method 'userOneClick'");
    target.mCardViewButtonUserOne = Utils.castView(view, R.id.card_view_button_user_one, "field 'mCardViewButtonUserOne'", CardView.class);
    view2131296368 = view;
    // Butter Knife's debouncing listener drops rapid repeated taps, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_button_user_two, "field 'mCardViewButtonUserTwo' and method 'userTwoClick'");
    target.mCardViewButtonUserTwo = Utils.castView(view, R.id.card_view_button_user_two, "field 'mCardViewButtonUserTwo'", CardView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_button_user_three, "field 'mCardViewButtonUserThree' and method 'userThreeClick'");
    target.mCardViewButtonUserThree = Utils.castView(view, R.id.card_view_button_user_three, "field 'mCardViewButtonUserThree'", CardView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_button_user_four, "field 'mCardViewButtonUserFour' and method 'userFourClick'");
    target.mCardViewButtonUserFour = Utils.castView(view, R.id.card_view_button_user_four, "field 'mCardViewButtonUserFour'", CardView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userFourClick();
      }
    });
    // Both row containers are bound by type only and get no listener, so no extra field keeps them
    // for `unbind`.
    target.mButtonsFirstRowContainer = Utils.findRequiredViewAsType(source, R.id.buttons_first_row_container, "field 'mButtonsFirstRowContainer'", LinearLayout.class);
    target.mButtonsSecondRowContainer = Utils.findRequiredViewAsType(source, R.id.buttons_second_row_container, "field 'mButtonsSecondRowContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.card_view_button_continue, "field 'mCardViewButtonContinue' and method 'continueClick'");
    target.mCardViewButtonContinue = Utils.castView(view, R.id.card_view_button_continue, "field 'mCardViewButtonContinue'", CardView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueClick();
      }
    });
    // The cancel button is wired only to `cancelClick`; no dialog field receives it, which is why
    // `unbind` does not clear a field for it.
    view = Utils.findRequiredView(source, R.id.card_view_button_cancel, "method 'cancelClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectionDialog target = this.target;
    // A second `unbind` on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardViewButtonUserOne = null;
    target.mCardViewButtonUserTwo = null;
    target.mCardViewButtonUserThree = null;
    target.mCardViewButtonUserFour = null;
    target.mButtonsFirstRowContainer = null;
    target.mButtonsSecondRowContainer = null;
    target.mCardViewButtonContinue = null;

    // Removing each listener drops the anonymous class that holds the dialog, so the views no
    // longer keep the dialog reachable.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
