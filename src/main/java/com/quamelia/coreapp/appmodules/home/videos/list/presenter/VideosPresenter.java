package com.quamelia.coreapp.appmodules.home.videos.list.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.quamelia.coreapp.appmodules.home.videos.list.VideosContract;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderAndSubscriptionTypeSpecification;
import com.quamelia.coreapp.syncservices.videos.VideoSyncDataTask;

import java.util.ArrayList;

/**
 * Loads the stored videos for the videos card: the first load through the fragment's
 * VideosViewModel, a refresh straight from the database. Both then check the video host for new
 * videos, which come back as a VIDEO_SYNC_DATA_FINISHED broadcast.
 */
public class VideosPresenter {

    private final Context mContext;
    private final Repository<Video> mVideoRepository;
    private VideosContract.View mVideosView;

    public VideosPresenter(Context context, Repository<Video> videoRepository) {
        mContext = context;
        mVideoRepository = videoRepository;
    }

    public void setVideosView(VideosContract.View videosView) {
        mVideosView = videosView;
    }

    public void loadVideos(VideosFragment fragment) {
        mVideosView.showLoadingVideosSpinner();
        VideosViewModel videosViewModel = ViewModelProviders.of(fragment).get(VideosViewModel.class);
        videosViewModel.getVideosList(mVideoRepository).observe(fragment, new Observer<ArrayList<Video>>() {
            @Override
            public void onChanged(@Nullable ArrayList<Video> videos) {
                if (videos == null || videos.isEmpty()) {
                    mVideosView.showVideosEmptyState();
                } else {
                    mVideosView.showVideosList(videos);
                }
            }
        });
        checkForNewVideos();
    }

    /**
     * Reads the videos again, into a new list because the adapter empties the one it holds.
     */
    public void refreshContent(VideosFragment fragment) {
        ArrayList<Video> videos = new ArrayList<>(mVideoRepository.query(
                new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")));
        if (videos.isEmpty()) {
            mVideosView.showVideosEmptyState();
        } else {
            mVideosView.refreshVideosList(videos);
        }
        checkForNewVideos();
    }

    /** Runs on the shared thread pool, so a slow host holds up no other background task. */
    private void checkForNewVideos() {
        new VideoSyncDataTask(mContext, mVideoRepository).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
