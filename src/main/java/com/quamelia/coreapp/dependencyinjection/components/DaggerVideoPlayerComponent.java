/*
 * Assembles the dependencies for VideoPlayerActivity from a VideoModule and a parent AppComponent.
 * initialize() wraps AppComponent's context and video repository in uncached providers and passes
 * both, with the module, into a cached presenter provider. inject() sets only the activity's
 * presenter field, so all activities injected through one component share one
 * VideoPlayerPresenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule_ProvideVideoPlayerPresenterFactory;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires VideoPlayerActivity from AppComponent and VideoModule.
 */
public final class DaggerVideoPlayerComponent implements VideoPlayerComponent {
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  private Provider<Repository<Video>> getVideoRepositoryProvider;

  /**
   * Cached by DoubleCheck: built on the first get() and returned unchanged afterwards.
   */
  private Provider<VideoPlayerPresenter> provideVideoPlayerPresenterProvider;

  private DaggerVideoPlayerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set both the module and AppComponent before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.getVideoRepositoryProvider = new VideoRepositoryProvider(builder.appComponent);
    // Placed after both wrapper providers because create captures their current field values.
    this.provideVideoPlayerPresenterProvider =
        DoubleCheck.provider(
            VideoModule_ProvideVideoPlayerPresenterFactory.create(builder.videoModule, getContextProvider, getVideoRepositoryProvider));
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    injectVideoPlayerActivity(videoPlayerActivity);
  }

  /**
   * Unlike the wizard and user-select components, this sets no BaseActivity members; only the
   * presenter is assigned.
   */
  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    VideoPlayerActivity_MembersInjector.injectMVideoPlayerPresenter(instance, provideVideoPlayerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming VideoModule first, then AppComponent, if either was
     * never set.
     */
    public VideoPlayerComponent build() {
      if (videoModule == null) {
        throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPlayerComponent(this);
    }

    public Builder videoModule(VideoModule videoModule) {
      // Null is rejected immediately with a NullPointerException; a later call replaces the
      // earlier module.
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks up the context on every call. The cached presenter means this runs once per component.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoRepositoryProvider implements Provider<Repository<Video>> {
    private final AppComponent appComponent;

    VideoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fetches the repository from AppComponent on each call and rejects null with the message
     * below.
     */
    @Override
    public Repository<Video> get() {
      return Preconditions.checkNotNull(
          appComponent.getVideoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
