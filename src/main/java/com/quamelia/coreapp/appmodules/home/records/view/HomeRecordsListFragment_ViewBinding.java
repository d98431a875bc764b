/*
 * Finds the records RecyclerView in the fragment's layout, stores it on the fragment, and clears
 * it on unbind.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.quamelia.coreapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeRecordsListFragment_ViewBinding implements Unbinder {
  private HomeRecordsListFragment target;

  @UiThread
  public HomeRecordsListFragment_ViewBinding(final HomeRecordsListFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no records_fragment_list view or that view is not a
    // RecyclerView.
    target.mRecyclerViewRecords = Utils.findRequiredViewAsType(source, R.id.records_fragment_list, "field 'mRecyclerViewRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecordsListFragment target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewRecords = null;
  }
}
