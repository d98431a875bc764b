/*
 * Looks up the recycler view and the empty-state text of an AchievementsListFragment in its
 * inflated layout and stores them on the fragment, then clears both fields again on unbind.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.quamelia.coreapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AchievementsListFragment_ViewBinding implements Unbinder {
  private AchievementsListFragment target;

  @UiThread
  public AchievementsListFragment_ViewBinding(final AchievementsListFragment target, View source) {
    this.target = target;

    // The id must exist under source and be a RecyclerView; the quoted field name only labels the
    // failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievements_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_text_view, "field 'mEmptyStateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsListFragment target = this.target;
    // A second unbind fails instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyStateTextView = null;
  }
}
