/*
 * Connects JournalYearFragment's three view fields and its config click to the views under source,
 * and undoes that on unbind. The constructor looks up each id and fails if a view is missing or of
 * the wrong type. The string passed along names the field or method for that error. The config
 * view is kept so unbind can remove the listener set on it.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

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

public class JournalYearFragment_ViewBinding implements Unbinder {
  private JournalYearFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View icConfigView;

  @UiThread
  public JournalYearFragment_ViewBinding(final JournalYearFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mGraphsRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphs_recycler_view, "field 'mGraphsRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_config, "method 'icConfigClick'");
    icConfigView = view;
    // A debouncing listener, so taps arriving together lead to a single icConfigClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icConfigClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalYearFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener removes the references between the views and the
    // fragment in both directions.
    target.mViewPager = null;
    target.mGraphsRecyclerView = null;
    target.mEmptyLayout = null;

    icConfigView.setOnClickListener(null);
    icConfigView = null;
  }
}
