/*
 * Connects RecordsFragment's views to its field and click methods, and undoes that on unbind. The
 * constructor looks up show_pop_up_icon, stores it in the fragment's ImageView field, and routes
 * its clicks to showAwardsAndGoalsPopUpClick. It then routes parent_container clicks to
 * parenContainerClick. Both views are kept here so unbind can remove their listeners and drop
 * every reference.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class RecordsFragment_ViewBinding implements Unbinder {
  private RecordsFragment target;

  private View parentContainerView;

  private View showAwardsAndGoalsPopUpView;

  @UiThread
  public RecordsFragment_ViewBinding(RecordsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp' and method 'showAwardsAndGoalsPopUpClick'");
    target.mImageViewShowPopUp = Utils.castView(view, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp'", ImageView.class);
    showAwardsAndGoalsPopUpView = view;
    // A debouncing listener suppresses repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAwardsAndGoalsPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_container, "method 'parenContainerClick'");
    parentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.parenContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewShowPopUp = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    showAwardsAndGoalsPopUpView.setOnClickListener(null);
    showAwardsAndGoalsPopUpView = null;
    parentContainerView.setOnClickListener(null);
    parentContainerView = null;
  }
}
