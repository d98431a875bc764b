/*
 * Activity-scoped graph that fills VideoPlayerActivity's injected members from VideoModule, plus
 * whatever AppComponent exposes to dependent components.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Injects VideoPlayerActivity with its presenter.
 */
@ActivityScope
@Component(modules = VideoModule.class, dependencies = AppComponent.class)
public interface VideoPlayerComponent {

  /**
   * Call this before the activity uses its injected members; each ActivityScope object is created
   * once per instance of this component.
   */
  void inject(VideoPlayerActivity videoPlayerActivity);
}
