/*
 * Puts the six views of the skip wizard layout into the activity's fields, then clears them again.
 * The one-argument constructor hands the window's decor view to the two-argument constructor,
 * which does the lookups. unbind sets every bound field back to null and works only once per
 * binding.
 */
package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SkipWizardActivity_ViewBinding implements Unbinder {
  private SkipWizardActivity target;

  @UiThread
  public SkipWizardActivity_ViewBinding(SkipWizardActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipWizardActivity_ViewBinding(SkipWizardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mTxtViewAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_text_view, "field 'mTxtViewAddDemoData'", TextView.class);
    target.mProgressBarAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_progress_bar, "field 'mProgressBarAddDemoData'", ProgressBar.class);
    target.mCardBtnContinue = Utils.findRequiredViewAsType(source, R.id.continue_card_button, "field 'mCardBtnContinue'", CardView.class);
    target.mTxtViewCancel = Utils.findRequiredViewAsType(source, R.id.cancel_text_view, "field 'mTxtViewCancel'", TextView.class);
    target.mCardBtnAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_card_button, "field 'mCardBtnAddDemoData'", CardView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.skip_description_text_view, "field 'mTextViewDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipWizardActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtViewAddDemoData = null;
    target.mProgressBarAddDemoData = null;
    target.mCardBtnContinue = null;
    target.mTxtViewCancel = null;
    target.mCardBtnAddDemoData = null;
    target.mTextViewDescription = null;
  }
}
