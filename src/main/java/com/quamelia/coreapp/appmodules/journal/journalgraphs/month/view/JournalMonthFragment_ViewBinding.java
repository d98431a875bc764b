/*
 * Connects JournalMonthFragment's annotated fields and click method to views inside a given root
 * view. The constructor finds the pager, the graph list and the empty layout by id, and puts a
 * click listener on the config icon that calls icConfigClick. unbind clears those fields and the
 * listener, and it can succeed once only.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalMonthFragment_ViewBinding implements Unbinder {
  private JournalMonthFragment target;

  /**
   * Kept so unbind can remove the listener it set on the config icon.
   */
  private View view2131296536;

  @UiThread
  public JournalMonthFragment_ViewBinding(final JournalMonthFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if no view with the id exists or it has another type; the quoted text
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mGraphsRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphs_recycler_view, "field 'mGraphsRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_config, "method 'icConfigClick'");
    view2131296536 = view;
    // The debouncing listener filters rapid repeated clicks, so one tap reaches icConfigClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.icConfigClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalMonthFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mGraphsRecyclerView = null;
    target.mEmptyLayout = null;

    // Clearing the listener drops its reference to the fragment, so the icon no longer keeps the
    // fragment reachable.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
