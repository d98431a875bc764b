/*
 * Connects AchievementsFragment to its inflated view. The constructor looks up the icon and the
 * parent container, assigns the icon to the fragment's field, and installs debounced click
 * listeners that forward to the fragment's two click methods. unbind undoes this and may be called
 * only once per binding.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  private View view2131296687;

  private View view2131296778;

  @UiThread
  public AchievementsFragment_ViewBinding(final AchievementsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so a renamed or
    // removed view id fails at bind time.
    view = Utils.findRequiredView(source, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp' and method 'showAwardsAndGoalsPopUpClick'");
    target.mImageViewShowPopUp = Utils.castView(view, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp'", ImageView.class);
    // Kept so unbind can detach this view's listener later.
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAwardsAndGoalsPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_container, "method 'parenContainerClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parenContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call fails the check above
    // with IllegalStateException.
    this.target = null;

    target.mImageViewShowPopUp = null;

    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
