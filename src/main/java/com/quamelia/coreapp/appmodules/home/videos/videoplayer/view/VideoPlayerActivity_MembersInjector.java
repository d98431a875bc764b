/*
 * Gives a VideoPlayerActivity its VideoPlayerPresenter: injectMembers asks the provider for one on
 * each call and hands it to the static helper, which writes the activity's field directly.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider) {
    this.mVideoPlayerPresenterProvider = mVideoPlayerPresenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider) {
    return new VideoPlayerActivity_MembersInjector(
        mVideoPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectMVideoPlayerPresenter(instance, mVideoPlayerPresenterProvider.get());
  }

  /**
   * Can be called alone with a presenter already in hand, skipping the provider; the value is
   * assigned as given.
   */
  public static void injectMVideoPlayerPresenter(VideoPlayerActivity instance, VideoPlayerPresenter mVideoPlayerPresenter) {
    instance.mVideoPlayerPresenter = mVideoPlayerPresenter;
  }
}
