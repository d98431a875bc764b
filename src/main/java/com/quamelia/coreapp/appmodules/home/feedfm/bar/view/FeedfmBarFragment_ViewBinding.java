/*
 * Copies views from an inflated bar layout into a FeedfmBarFragment's fields and wires clicks on
 * some of them to the fragment's methods; unbind undoes both. Seven views, including two clickable
 * layouts, are looked up with ButterKnife's required lookups, which fail when the id is absent or
 * the wrong type. The dislike, like, play/pause and skip buttons are looked up with plain
 * findViewById, so a layout may omit them. Each view that received a listener is kept in a field
 * so unbind can detach it, and unbind works once per binding.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.bar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FeedfmBarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value marks the binding as
   * already cleared.
   */
  private FeedfmBarFragment target;

  /**
   * Each View field below keeps a view that got a click listener so unbind can remove it; the four
   * button fields stay null when the layout lacks that button.
   */
  private View initialStateLayoutView;

  private View dislikeView;

  private View likeView;

  private View playPauseView;

  private View skipView;

  private View playStateLayoutView;

  @UiThread
  public FeedfmBarFragment_ViewBinding(final FeedfmBarFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the target field in the error raised when the id is missing or its
    // view is not an ImageView.
    target.mImageViewFeedFm = Utils.findRequiredViewAsType(source, R.id.image_view_open_feedfm, "field 'mImageViewFeedFm'", ImageView.class);
    target.mTextViewBarSongTitle = Utils.findRequiredViewAsType(source, R.id.text_view_bar_song_title, "field 'mTextViewBarSongTitle'", TextView.class);
    target.mTextViewBarSongArtist = Utils.findRequiredViewAsType(source, R.id.text_view_bar_song_artist, "field 'mTextViewBarSongArtist'", TextView.class);
    // Looked up and cast in two steps because the uncast view is also needed to store it and
    // attach its click listener.
    view = Utils.findRequiredView(source, R.id.initial_state_layout, "field 'mInitialStateLayout'");
    target.mInitialStateLayout = Utils.castView(view, R.id.initial_state_layout, "field 'mInitialStateLayout'", RelativeLayout.class);
    initialStateLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFeedFmClick();
      }
    });
    target.mImageViewStation = Utils.findRequiredViewAsType(source, R.id.image_view_song, "field 'mImageViewStation'", ImageView.class);
    target.mProgressBarPlay = Utils.findRequiredViewAsType(source, R.id.progress_bar_play, "field 'mProgressBarPlay'", ProgressBar.class);
    // findViewById instead of a required lookup: this button is optional, and a missing one leaves
    // no listener and no stored reference.
    view = source.findViewById(R.id.image_view_bar_dislike);
    target.mImageViewBarDislike = Utils.castView(view, R.id.image_view_bar_dislike, "field 'mImageViewBarDislike'", ImageView.class);
    if (view != null) {
      dislikeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.dislikeClick();
        }
      });
    }
    view = source.findViewById(R.id.image_view_bar_like);
    target.mImageViewBarLike = Utils.castView(view, R.id.image_view_bar_like, "field 'mImageViewBarLike'", ImageView.class);
    if (view != null) {
      likeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.likeClick();
        }
      });
    }
    view = source.findViewById(R.id.image_view_bar_play_pause);
    target.mImageViewBarPlayPause = Utils.castView(view, R.id.image_view_bar_play_pause, "field 'mImageViewBarPlayPause'", ImageView.class);
    if (view != null) {
      playPauseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.playClick();
        }
      });
    }
    view = source.findViewById(R.id.image_view_bar_skip);
    target.mImageViewBarSkip = Utils.castView(view, R.id.image_view_bar_skip, "field 'mImageViewBarSkip'", ImageView.class);
    if (view != null) {
      skipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.skipClick();
        }
      });
    }
    // Required, like the initial-state layout, but its click goes to the separate
    // openFeedFmClickTabletPlayLayout handler.
    view = Utils.findRequiredView(source, R.id.play_state_layout, "field 'mPlayStateLayout'");
    target.mPlayStateLayout = Utils.castView(view, R.id.play_state_layout, "field 'mPlayStateLayout'", RelativeLayout.class);
    playStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFeedFmClickTabletPlayLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedfmBarFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewFeedFm = null;
    target.mTextViewBarSongTitle = null;
    target.mTextViewBarSongArtist = null;
    target.mInitialStateLayout = null;
    target.mImageViewStation = null;
    target.mProgressBarPlay = null;
    target.mImageViewBarDislike = null;
    target.mImageViewBarLike = null;
    target.mImageViewBarPlayPause = null;
    target.mImageViewBarSkip = null;
    target.mPlayStateLayout = null;

    // These two views are used without a null check because the constructor always sets them from
    // required lookups.
    initialStateLayoutView.setOnClickListener(null);
    initialStateLayoutView = null;
    // The optional buttons are checked, since their fields are null whenever the layout had no
    // such view.
    if (dislikeView != null) {
      dislikeView.setOnClickListener(null);
      dislikeView = null;
    }
    if (likeView != null) {
      likeView.setOnClickListener(null);
      likeView = null;
    }
    if (playPauseView != null) {
      playPauseView.setOnClickListener(null);
      playPauseView = null;
    }
    if (skipView != null) {
      skipView.setOnClickListener(null);
      skipView = null;
    }
    playStateLayoutView.setOnClickListener(null);
    playStateLayoutView = null;
  }
}
