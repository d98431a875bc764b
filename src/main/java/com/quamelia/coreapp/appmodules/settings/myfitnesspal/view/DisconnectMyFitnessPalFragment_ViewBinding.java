/*
 * Looks up the container and the disconnect card in the inflated view and sends debounced card
 * clicks to disconnectMyFitnessPalClick. The card itself is not stored on the fragment. unbind
 * clears the field and the listener, and it throws if called twice.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class DisconnectMyFitnessPalFragment_ViewBinding implements Unbinder {
  private DisconnectMyFitnessPalFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view2131296450;

  @UiThread
  public DisconnectMyFitnessPalFragment_ViewBinding(final DisconnectMyFitnessPalFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.my_fitness_pal_container, "field 'mContainerLayout'", RelativeLayout.class);
    // Throws if the layout lacks the id; the description names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.disconnect_mfp_card_view_button, "method 'disconnectMyFitnessPalClick'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disconnectMyFitnessPalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectMyFitnessPalFragment target = this.target;
    // A null target marks a binding that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
