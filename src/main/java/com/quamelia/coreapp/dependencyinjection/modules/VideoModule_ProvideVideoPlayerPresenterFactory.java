/*
 * Dagger factory that builds a VideoPlayerPresenter by calling
 * VideoModule.provideVideoPlayerPresenter with a Context and a Video repository from two
 * providers. The component hands over the module and both providers once. Every get() asks the
 * Context provider first and the repository provider second, then calls the module method. That
 * method creates a new presenter each time.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  private final VideoModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Repository<Video>> videoRepositoryProvider;

  public VideoModule_ProvideVideoPlayerPresenterFactory(
      VideoModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Video>> videoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // A null return throws a NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideVideoPlayerPresenter(contextProvider.get(), videoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerPresenter> create(
      VideoModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Video>> videoRepositoryProvider) {
    return new VideoModule_ProvideVideoPlayerPresenterFactory(module, contextProvider, videoRepositoryProvider);
  }

  /** Proxies {@link VideoModule#provideVideoPlayerPresenter(Context, Repository)} */
  public static VideoPlayerPresenter proxyProvideVideoPlayerPresenter(
      VideoModule instance,
      Context context,
      Repository<Video> videoRepository) {
    // Uses the caller's values as given and returns without a null check.
    return instance.provideVideoPlayerPresenter(context, videoRepository);
  }
}
