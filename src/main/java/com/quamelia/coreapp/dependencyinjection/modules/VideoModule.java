/*
 * Dagger module that builds the VideoPlayerPresenter from a Context and a Video repository
 * supplied by the graph.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoModule {

    @ActivityScope
    @Provides
    public VideoPlayerPresenter provideVideoPlayerPresenter(Context context, Repository<Video> videoRepository) {
        // Creates a new presenter on each call; any sharing within an activity comes from the
        // ActivityScope annotation.
        return new VideoPlayerPresenter(context, videoRepository);
    }
}
