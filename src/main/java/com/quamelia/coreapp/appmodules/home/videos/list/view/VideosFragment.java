/*
 * Shows a horizontal list of videos, an empty-state message or a loading spinner, with a presenter
 * calling back into the show and refresh methods with results. A loading flag in a VideosViewModel
 * outlives a rebuilt view and blocks a second request while one is running. Each entry point sets
 * the flag before calling the presenter, and each callback clears it. While resumed, a local
 * broadcast for finished video syncs triggers the same guarded refresh as onResume. Tapping an
 * item opens the player activity with that video.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.videos.list.VideosContract;
import com.quamelia.coreapp.appmodules.home.videos.list.adapter.VideosAdapter;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosViewModel;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Video;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideosFragment extends BaseSupportFragment implements VideosContract.View {

    /**
     * Filled from the layout by ButterKnife.bind in onCreateView, so these are only usable after
     * that call.
     */
    @BindView(R.id.videos_recycler_view)
    RecyclerView mRecyclerViewVideos;

    @BindView(R.id.videos_progress_bar)
    ProgressBar mProgressBarVideos;

    @BindView(R.id.text_view_videos_unavailable)
    TextView mTxtViewVideosUnavailable;

    /**
     * Injected in setActivityGraph, so it is null until onActivityCreated has run.
     */
    @Inject
    VideosPresenter mVideosPresenter;

    /**
     * Taken from ViewModelProviders in onCreateView and holds the flag that guards every load and
     * refresh request.
     */
    VideosViewModel mVideosViewModel;

    /**
     * Null until the first showVideosList, and refreshVideosList checks it to choose between full
     * setup and an in-place update.
     */
    VideosAdapter mVideosAdapter;

    /**
     * Intent extra key under which the clicked Video is passed to the player activity.
     */
    public static final String VIDEO_KEY = "VIDEO_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as the presenter and
        // adapter persist while onCreateView builds new views.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);

        // Initialize View Model
        mVideosViewModel = ViewModelProviders.of(this).get(VideosViewModel.class);

        // Bind views
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup Activity Graph and views
        setActivityGraph();
        // Injection has to come first, because the presenter calls below would otherwise hit a
        // null field.
        configureViews();

        // Load Videos (If not being already loaded)
        if (!mVideosViewModel.isAreVideosBeingLoaded()) {
            // The flag is set before the call, so a callback that clears it at once is not
            // overwritten afterwards.
            mVideosViewModel.setAreVideosBeingLoaded(true);
            mVideosPresenter.loadVideos(this);
        } else { // Display loading spinner
            // A load from before the view was rebuilt is still running, and its callback will hide
            // the spinner and show the result.
            showLoadingVideosSpinner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceivers();

        // Сheck for new videos avoiding duplicate call
        refreshVideoData();
    }

    public void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .registerReceiver(videoSyncDataServiceFinishedBroadcastReceiver,
                        new IntentFilter("com.quamelia.coreapp.VIDEO_SYNC_DATA_FINISHED"));
    }

    private void refreshVideoData() {
        // Guard shared by onResume and the broadcast receiver: a refresh starts only while no load
        // is flagged.
        if (!mVideosViewModel.isAreVideosBeingLoaded()) {
            mVideosViewModel.setAreVideosBeingLoaded(true);
            mVideosPresenter.refreshContent(this);
        }
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        // Gives the presenter this view as the target of its callbacks.
        mVideosPresenter.setVideosView(this);
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void showLoadingVideosSpinner() {
        mRecyclerViewVideos.setVisibility(View.GONE);
        // The empty-state text keeps whatever visibility it had.
        mProgressBarVideos.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideosList(ArrayList<Video> videos) {
        // Ensure videos are not flagged as loading
        mVideosViewModel.setAreVideosBeingLoaded(false);

        // Configure views
        mProgressBarVideos.setVisibility(View.GONE);
        // Also hides a previous empty state, so this method can follow showVideosEmptyState.
        mRecyclerViewVideos.setVisibility(View.VISIBLE);
        mTxtViewVideosUnavailable.setVisibility(View.GONE);
        mRecyclerViewVideos.setHasFixedSize(true);

        // Create the linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Horizontal and not reversed, so items scroll sideways in list order.
        mRecyclerViewVideos.setLayoutManager(layoutManager);

        // Set the adapter
        mVideosAdapter = new VideosAdapter(getActivity().getApplicationContext(), videos, videoItemClickListener);
        // A new adapter on each call, which replaces any earlier one and becomes the one
        // refreshVideosList updates.
        mRecyclerViewVideos.setAdapter(mVideosAdapter);
    }

    @Override
    public void showVideosEmptyState() {
        // Ensure videos are not flagged as loading
        mVideosViewModel.setAreVideosBeingLoaded(false);

        // Show emptyState
        mProgressBarVideos.setVisibility(View.GONE);
        mRecyclerViewVideos.setVisibility(View.GONE);
        mTxtViewVideosUnavailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshVideosList(ArrayList<Video> videos) {
        // Ensure videos are not flagged as loading
        mVideosViewModel.setAreVideosBeingLoaded(false);
        // The adapter is null until the first list has been shown, so the first result takes the
        // full setup path, as does a list hidden by the empty state or a view rebuilt by rotation.
        if (mVideosAdapter == null || mRecyclerViewVideos.getAdapter() != mVideosAdapter
                || mRecyclerViewVideos.getVisibility() != View.VISIBLE) {
            showVideosList(videos);
        } else {
            // Updates the existing adapter's list without rebuilding the layout manager or the
            // adapter.
            mVideosAdapter.setVideosList(videos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver only runs while the fragment is
        // resumed.
        unregisterBroadcastReceivers();
    }

    private void unregisterBroadcastReceivers() {
        LocalBroadcastManager
                .getInstance(getActivity().getApplicationContext())
                .unregisterReceiver(videoSyncDataServiceFinishedBroadcastReceiver);
    }

    /**
     * Video sync Data Broadcast Receiver
     */
    BroadcastReceiver videoSyncDataServiceFinishedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Goes through the loading guard, so a broadcast that arrives during a load is
            // dropped, not queued.
            refreshVideoData();
        }
    };

    /**
     * Video item Click Listener
     */
    private VideosAdapter.ItemClickListener videoItemClickListener = new VideosAdapter.ItemClickListener() {
        @Override
        public void onItemClicked(Video video) {
            // Open video player activity and pass the video
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            // The extra is Video itself, so Video has to be a type that putExtra accepts, such as
            // Parcelable or Serializable.
            intent.putExtra(VIDEO_KEY, video);
            startActivity(intent);
        }
    };
}
