/*
 * Loads the video list for the "Free" subscription type from a repository on a background
 * `AsyncTask` and publishes it through a LiveData. The LiveData and the failure flag are static,
 * so all instances share one list, and the query runs only for the first request or for the first
 * request after a failed load. A failure is recorded as a null result, which is still sent to
 * observers. The separate "being loaded" flag belongs to each instance and is only set and read by
 * callers.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.presenter;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderAndSubscriptionTypeSpecification;

import java.util.ArrayList;

public class VideosViewModel extends ViewModel {

    /**
     * Static, so it outlives any single ViewModel, and every instance returns the same LiveData
     * once the first call has created it.
     */
    public static MutableLiveData<ArrayList<Video>> mVideoItemsList;
    private static Repository<Video> mVideoRepository;
    private static boolean mLastLoadFailed = false;
    /**
     * Per instance, and never changed by the background load itself.
     */
    private boolean mAreVideosBeingLoaded = false;

    public LiveData<ArrayList<Video>> getVideosList(Repository<Video> videoRepositoryToSet) {
        // The repository is replaced on every call, but the query runs only when the LiveData does
        // not exist yet or the last load failed. Otherwise later calls return the existing LiveData
        // without reloading.
        mVideoRepository = videoRepositoryToSet;
        if (mVideoItemsList == null) {
            mVideoItemsList = new MutableLiveData<>();
            new GetVideosFromDatabase().execute();
        } else if (mLastLoadFailed) {
            mLastLoadFailed = false;
            new GetVideosFromDatabase().execute();
        }
        return mVideoItemsList;
    }

    public void setAreVideosBeingLoaded(boolean areVideosBeingLoaded) {
        mAreVideosBeingLoaded = areVideosBeingLoaded;
    }

    public boolean isAreVideosBeingLoaded() {
        return mAreVideosBeingLoaded;
    }

    /**
     * A static nested class, so it holds no reference to a ViewModel. It reads the repository that
     * was last set before it runs.
     */
    private static class GetVideosFromDatabase extends AsyncTask<Void, Void, ArrayList> {

        @Override
        protected ArrayList<Video> doInBackground(Void... voids) {
            try {
                return new ArrayList<>(mVideoRepository.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")));
            } catch (AmazonClientException ex) {
                // Only `AmazonClientException` is turned into a null result meaning "failed"; any
                // other exception is not caught here.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList videosList) {
            super.onPostExecute(videosList);
            // A null result arms a retry for the next `getVideosList` call. Observers still
            // receive the null and must handle it.
            mLastLoadFailed = videosList == null;
            mVideoItemsList.setValue(videosList);
        }
    }
}
