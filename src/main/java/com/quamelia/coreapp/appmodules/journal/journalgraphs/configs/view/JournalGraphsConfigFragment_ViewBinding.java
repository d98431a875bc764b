/*
 * Connects JournalGraphsConfigFragment to its layout. The constructor finds the recycler view and
 * the close view in the given root and sets a click handler that calls closeViewClick; unbind
 * undoes both so the fragment stops holding the views.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalGraphsConfigFragment_ViewBinding implements Unbinder {
  private JournalGraphsConfigFragment target;

  /**
   * Kept only so unbind can remove the click listener from the close view.
   */
  private View view2131296394;

  @UiThread
  public JournalGraphsConfigFragment_ViewBinding(final JournalGraphsConfigFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // missing from source, so the layout must hold both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_graphs, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeViewClick'");
    view2131296394 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has finished, so
    // a quick double tap calls closeViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalGraphsConfigFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
