/*
 * Finds the eight child views of a playlist row and stores them in the row's view holder, and
 * unbind clears those fields again. No click listeners are attached here; the adapter sets them
 * each time it binds a row.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FeedfmPlaylistAdapter$FeedfmPlaylistViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and a null value marks the binding as already
   * cleared.
   */
  private FeedfmPlaylistAdapter.FeedfmPlaylistViewHolder target;

  @UiThread
  public FeedfmPlaylistAdapter$FeedfmPlaylistViewHolder_ViewBinding(
      FeedfmPlaylistAdapter.FeedfmPlaylistViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row or has a different view type, so the row
    // layout has to contain all eight views.
    target.mPlaylistContainer = Utils.findRequiredViewAsType(source, R.id.playlist_container, "field 'mPlaylistContainer'", RelativeLayout.class);
    target.mImageStationContainer = Utils.findRequiredViewAsType(source, R.id.station_image_container, "field 'mImageStationContainer'", RelativeLayout.class);
    target.mTextViewStationName = Utils.findRequiredViewAsType(source, R.id.text_view_row_station_title, "field 'mTextViewStationName'", TextView.class);
    target.mTextViewStationDescription = Utils.findRequiredViewAsType(source, R.id.text_view_row_station_description, "field 'mTextViewStationDescription'", TextView.class);
    target.mImgViewStation = Utils.findRequiredViewAsType(source, R.id.image_view_row_station, "field 'mImgViewStation'", ImageView.class);
    target.mImgViewStationPlay = Utils.findRequiredViewAsType(source, R.id.image_view_row_station_play, "field 'mImgViewStationPlay'", ImageView.class);
    target.mImgViewStationPause = Utils.findRequiredViewAsType(source, R.id.image_view_row_station_pause, "field 'mImgViewStationPause'", ImageView.class);
    target.mProgressBarItemPlay = Utils.findRequiredViewAsType(source, R.id.progress_bar_row_play, "field 'mProgressBarItemPlay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedfmPlaylistAdapter.FeedfmPlaylistViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views once it is
    // unbound.
    target.mPlaylistContainer = null;
    target.mImageStationContainer = null;
    target.mTextViewStationName = null;
    target.mTextViewStationDescription = null;
    target.mImgViewStation = null;
    target.mImgViewStationPlay = null;
    target.mImgViewStationPause = null;
    target.mProgressBarItemPlay = null;
  }
}
