/*
 * Connects HelpFragment to its inflated layout. The constructor looks up five required views by
 * id, casts each into the fragment's LinearLayout field and gives each a click listener that
 * forwards to itemClick. unbind undoes this by clearing the fragment fields and the listeners, and
 * it may be called only once per instance. Each view is also kept in a field of its own, so unbind
 * can still reach it to remove the listener after the fragment's fields are nulled.
 */
package com.quamelia.coreapp.appmodules.help.helplist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are active.
   */
  private HelpFragment target;

  private View cantConnectM5ClickView;
  private View cantConnectM7ClickView;
  private View cantSyncM5ClickView;
  private View cantSyncM7ClickView;
  private View feelBetterClickView;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cant_connect_m5_layout, "field 'mCantConnectM5Layout' and method 'itemClick'");
    // castView throws if the found view is not a LinearLayout, so a layout change of view type
    // breaks binding here.
    target.mCantConnectM5Layout = Utils.castView(view, R.id.cant_connect_m5_layout, "field 'mCantConnectM5Layout'", LinearLayout.class);
    cantConnectM5ClickView = view;
    // A DebouncingOnClickListener ignores repeat clicks that come in before it re-enables itself
    // on the main thread, so a quick double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_connect_m7_layout, "field 'mCantConnectM7Layout' and method 'itemClick'");
    target.mCantConnectM7Layout = Utils.castView(view, R.id.cant_connect_m7_layout, "field 'mCantConnectM7Layout'", LinearLayout.class);
    cantConnectM7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_sync_m5_layout, "field 'mCantSyncM5Layout' and method 'itemClick'");
    target.mCantSyncM5Layout = Utils.castView(view, R.id.cant_sync_m5_layout, "field 'mCantSyncM5Layout'", LinearLayout.class);
    cantSyncM5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_sync_m7_layout, "field 'mCantSYNCM7Layout' and method 'itemClick'");
    target.mCantSYNCM7Layout = Utils.castView(view, R.id.cant_sync_m7_layout, "field 'mCantSYNCM7Layout'", LinearLayout.class);
    cantSyncM7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel_better_layout, "field 'mFeelBetterLayout' and method 'itemClick'");
    target.mFeelBetterLayout = Utils.castView(view, R.id.feel_better_layout, "field 'mFeelBetterLayout'", LinearLayout.class);
    feelBetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind on the same instance fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call meets the guard above.
    this.target = null;

    target.mCantConnectM5Layout = null;
    target.mCantConnectM7Layout = null;
    target.mCantSyncM5Layout = null;
    target.mCantSYNCM7Layout = null;
    target.mFeelBetterLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // lives on does not keep the fragment reachable.
    cantConnectM5ClickView.setOnClickListener(null);
    cantConnectM5ClickView = null;
    cantConnectM7ClickView.setOnClickListener(null);
    cantConnectM7ClickView = null;
    cantSyncM5ClickView.setOnClickListener(null);
    cantSyncM5ClickView = null;
    cantSyncM7ClickView.setOnClickListener(null);
    cantSyncM7ClickView = null;
    feelBetterClickView.setOnClickListener(null);
    feelBetterClickView = null;
  }
}
