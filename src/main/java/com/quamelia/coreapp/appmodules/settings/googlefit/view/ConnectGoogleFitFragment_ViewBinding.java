/*
 * Binds ConnectGoogleFitFragment's four view fields to their layout views by id and sends clicks
 * on the connect card to connectClick. The constructor fills the fields from the source view, and
 * unbind clears them and removes the click listener.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectGoogleFitFragment_ViewBinding implements Unbinder {
  private ConnectGoogleFitFragment target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View connectCardButtonView;

  @UiThread
  public ConnectGoogleFitFragment_ViewBinding(final ConnectGoogleFitFragment target,
      View source) {
    this.target = target;
    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.google_fit_connect_layout, "field 'mContainerLayout'", RelativeLayout.class);
    // The required lookup throws if the id is missing; its message names both the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.connect_card_button, "field 'mCardButtonConnect' and method 'connectClick'");
    target.mCardButtonConnect = Utils.castView(view, R.id.connect_card_button, "field 'mCardButtonConnect'", CardView.class);
    connectCardButtonView = view;
    // The debouncing listener filters rapid repeated taps before calling connectClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.connectClick();
      }
    });
    target.mProgressBarConnect = Utils.findRequiredViewAsType(source, R.id.google_fit_progress_bar, "field 'mProgressBarConnect'", ProgressBar.class);
    target.mTxtViewConnect = Utils.findRequiredViewAsType(source, R.id.connect_text_view, "field 'mTxtViewConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectGoogleFitFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mCardButtonConnect = null;
    target.mProgressBarConnect = null;
    target.mTxtViewConnect = null;

    // Removing the listener drops the reference from the view back to the fragment.
    connectCardButtonView.setOnClickListener(null);
    connectCardButtonView = null;
  }
}
