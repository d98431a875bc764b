package com.quamelia.coreapp.appmodules.home.videos.list;

import com.quamelia.coreapp.domain.dto.Video;

import java.util.ArrayList;

/**
 * The videos card: a spinner while loading, the list, or an empty state.
 */
public interface VideosContract {

    interface View {

        void showLoadingVideosSpinner();

        void showVideosList(ArrayList<Video> videos);

        void showVideosEmptyState();

        void refreshVideosList(ArrayList<Video> videos);
    }
}
