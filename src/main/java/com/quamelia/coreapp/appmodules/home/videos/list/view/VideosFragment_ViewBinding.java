/*
 * Attaches the three view fields of a VideosFragment to views looked up by id under a given root,
 * and detaches them again. The constructor fails if a view is missing or has the wrong type, and
 * unbind sets the fields to null.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.mRecyclerViewVideos = Utils.findRequiredViewAsType(source, R.id.videos_recycler_view, "field 'mRecyclerViewVideos'", RecyclerView.class);
    target.mProgressBarVideos = Utils.findRequiredViewAsType(source, R.id.videos_progress_bar, "field 'mProgressBarVideos'", ProgressBar.class);
    target.mTxtViewVideosUnavailable = Utils.findRequiredViewAsType(source, R.id.text_view_videos_unavailable, "field 'mTxtViewVideosUnavailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind fails the check above instead of running
    // again.
    this.target = null;

    target.mRecyclerViewVideos = null;
    target.mProgressBarVideos = null;
    target.mTxtViewVideosUnavailable = null;
  }
}
