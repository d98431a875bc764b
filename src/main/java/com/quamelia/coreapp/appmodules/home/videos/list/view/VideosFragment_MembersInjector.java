/*
 * Sets the VideosPresenter on a VideosFragment: injectMembers takes one from the provider given to
 * create and stores it through the static helper, which assigns the fragment's non-private field.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<VideosPresenter> mVideosPresenterProvider;

  public VideosFragment_MembersInjector(
      Provider<VideosPresenter> mVideosPresenterProvider) {
    this.mVideosPresenterProvider = mVideosPresenterProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<VideosPresenter> mVideosPresenterProvider) {
    return new VideosFragment_MembersInjector(
        mVideosPresenterProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // Called each time the fragment is injected; the provider's get() runs then, not when this
    // injector is built.
    injectMVideosPresenter(instance, mVideosPresenterProvider.get());
  }

  public static void injectMVideosPresenter(VideosFragment instance, VideosPresenter mVideosPresenter) {
    instance.mVideosPresenter = mVideosPresenter;
  }
}
