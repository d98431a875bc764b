/*
 * Connects FeedfmPlaylistFragment to its inflated layout. The constructor looks up each view by
 * ID, casts it to the field's widget type and assigns it. It also wires seven clickable views to
 * fragment methods through debounced listeners. Those seven views are kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears the fragment's view fields and
 * those listeners, and may run only once per binding.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FeedfmPlaylistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FeedfmPlaylistFragment target;

  /**
   * This field and the six below each keep one clickable view, only so unbind can remove its
   * listener.
   */
  private View view2131296559;

  private View view2131296558;

  private View view2131296557;

  private View view2131296561;

  private View view2131296553;

  private View view2131296560;

  private View view2131296556;

  @UiThread
  public FeedfmPlaylistFragment_ViewBinding(final FeedfmPlaylistFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewFeedfmPlaylist = Utils.findRequiredViewAsType(source, R.id.recycler_view_feedfm_playlist, "field 'mRecyclerViewFeedfmPlaylist'", RecyclerView.class);
    target.mPlaylistLayout = Utils.findRequiredViewAsType(source, R.id.playlist_layout, "field 'mPlaylistLayout'", LinearLayout.class);
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mPlayerLayout'", LinearLayout.class);
    target.mTextViewPlayerTitle = Utils.findRequiredViewAsType(source, R.id.text_view_player_title, "field 'mTextViewPlayerTitle'", TextView.class);
    target.mImgViewPlayerStation = Utils.findRequiredViewAsType(source, R.id.image_view_player_station, "field 'mImgViewPlayerStation'", ImageView.class);
    target.mTextViewPlayerSongTitle = Utils.findRequiredViewAsType(source, R.id.text_view_player_song_title, "field 'mTextViewPlayerSongTitle'", TextView.class);
    target.mTextViewPlayerSongArtist = Utils.findRequiredViewAsType(source, R.id.text_view_player_song_artist, "field 'mTextViewPlayerSongArtist'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the listener goes on the same object the fragment holds.
    view = Utils.findRequiredView(source, R.id.image_view_player_play_pause, "field 'mBtnPlayerPause' and method 'pauseClick'");
    target.mBtnPlayerPause = Utils.castView(view, R.id.image_view_player_play_pause, "field 'mBtnPlayerPause'", ImageView.class);
    view2131296559 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed a
    // re-enable posted after the first one, so a fast double tap calls pauseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_player_like, "field 'mBtnPlayerLike' and method 'likeClick'");
    target.mBtnPlayerLike = Utils.castView(view, R.id.image_view_player_like, "field 'mBtnPlayerLike'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_player_dislike, "field 'mBtnPlayerDislike' and method 'dislikeClick'");
    target.mBtnPlayerDislike = Utils.castView(view, R.id.image_view_player_dislike, "field 'mBtnPlayerDislike'", ImageView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_player_skip, "field 'mBtnPlayerSkip' and method 'skipClick'");
    target.mBtnPlayerSkip = Utils.castView(view, R.id.image_view_player_skip, "field 'mBtnPlayerSkip'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
    target.mProgressBarPlay = Utils.findRequiredViewAsType(source, R.id.progress_bar_play, "field 'mProgressBarPlay'", ProgressBar.class);
    // This view and the two after it are click targets only; the fragment has no field for them,
    // so unbind just removes their listeners.
    view = Utils.findRequiredView(source, R.id.image_view_close_feedfm_playlist, "method 'closePlaylistClick'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePlaylistClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_player_playlist, "method 'playerUpNavigationClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerUpNavigationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_player_close, "method 'playerCloseClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedfmPlaylistFragment target = this.target;
    // A second call fails loudly rather than doing nothing, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the check above catches every later call.
    this.target = null;

    // After unbind, fragment code must expect all these view fields to be null.
    target.mRecyclerViewFeedfmPlaylist = null;
    target.mPlaylistLayout = null;
    target.mPlayerLayout = null;
    target.mTextViewPlayerTitle = null;
    target.mImgViewPlayerStation = null;
    target.mTextViewPlayerSongTitle = null;
    target.mTextViewPlayerSongArtist = null;
    target.mBtnPlayerPause = null;
    target.mBtnPlayerLike = null;
    target.mBtnPlayerDislike = null;
    target.mBtnPlayerSkip = null;
    target.mProgressBarPlay = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the fragment through target.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
