/*
 * Binds the fragment's container and connect card to their layout views and routes debounced card
 * clicks to connectMfpClick. unbind clears the fields and the listener, and it may run only once.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectMyFitnessPalFragment_ViewBinding implements Unbinder {
  private ConnectMyFitnessPalFragment target;

  /**
   * Held so that unbind can detach the click listener from the same view.
   */
  private View view2131296398;

  @UiThread
  public ConnectMyFitnessPalFragment_ViewBinding(final ConnectMyFitnessPalFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.my_fitness_pal_container, "field 'mContainerLayout'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.connect_mfp_card_view_button, "field 'mCardViewConnectButton' and method 'connectMfpClick'");
    target.mCardViewConnectButton = Utils.castView(view, R.id.connect_mfp_card_view_button, "field 'mCardViewConnectButton'", CardView.class);
    view2131296398 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap starts one connect attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectMfpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectMyFitnessPalFragment target = this.target;
    // A second call throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mCardViewConnectButton = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
