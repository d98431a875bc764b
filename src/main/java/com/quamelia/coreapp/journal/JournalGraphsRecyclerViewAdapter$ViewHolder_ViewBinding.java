/*
 * Attaches the graph row holder's title, value and chart views to their layout ids, then detaches
 * them again. The constructor fills the holder's three fields from the source view. unbind clears
 * them and must run at most once per instance.
 */
package com.quamelia.coreapp.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.coreapp.R;

public class JournalGraphsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JournalGraphsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public JournalGraphsRecyclerViewAdapter$ViewHolder_ViewBinding(JournalGraphsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view is not
    // of the given class.
    target.mGraphTitle = Utils.findRequiredViewAsType(source, R.id.text_view_graph_title, "field 'mGraphTitle'", TextView.class);
    target.mGraphValue = Utils.findRequiredViewAsType(source, R.id.text_view_graph_value, "field 'mGraphValue'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalGraphsRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGraphTitle = null;
    target.mGraphValue = null;
    target.mChart = null;
  }
}
