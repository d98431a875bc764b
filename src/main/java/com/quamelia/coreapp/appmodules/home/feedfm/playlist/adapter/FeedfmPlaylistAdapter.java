/*
 * Shows a list of stations as RecyclerView rows. Each row shows the station name, an image and a
 * description taken from station options, and is highlighted when its id matches the active
 * station. The highlighted row shows a play, pause or loading icon chosen from the stored player
 * state, and every other row shows the play icon. setStationList replaces the list,
 * setActiveStation changes only the highlight, and both redraw every row. A tap on the row body
 * goes to onItemClicked, and a tap on the image area goes to onPlayClick.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.home.feedfm.util.FeedfmUtil;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.models.Station;

import java.util.ArrayList;

public class FeedfmPlaylistAdapter extends RecyclerView.Adapter<FeedfmPlaylistAdapter.FeedfmPlaylistViewHolder> {

    /**
     * Station option key whose value is shown as the row's description text.
     */
    private static final String FEEDFM_STATION_DESCRIPTION_URL_KEY = "subheader";
    /**
     * Station option key whose value is passed to FeedfmUtil as the row image URL; it is public so
     * other code can read the same option.
     */
    public static final String FEEDFM_STATION_IMAGE_URL_KEY = "background_image_url";
    private Context mContext;
    /**
     * Starts empty so getItemCount works before any list is set; setStationList then stores the
     * caller's list object itself.
     */
    private ArrayList<Station> mStationList = new ArrayList<>();

    /**
     * The active station and player state are always set together by both setters and decide the
     * highlight and the icon of the matching row.
     */
    private Station mActiveStation;
    private FeedAudioPlayer.State mCurrentFeedfmPlayerState;
    private FeedfmPlaylistItemClickListener mFeedfmPlaylistItemClickListener;

    public FeedfmPlaylistAdapter(Context context, FeedfmPlaylistItemClickListener clickListener) {
        this.mContext = context;
        this.mFeedfmPlaylistItemClickListener = clickListener;
    }

    @NonNull
    @Override
    public FeedfmPlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are built.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_feedfm_playlist, viewGroup, false);
        return new FeedfmPlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedfmPlaylistViewHolder feedfmPlaylistViewHolder, int position) {
        // A position at or past the end of the list leaves the row unbound instead of throwing.
        if (mStationList != null && position < mStationList.size()) {
            Station station = mStationList.get(position);
            buildStationRow(feedfmPlaylistViewHolder, station);
            feedfmPlaylistViewHolder.mPlaylistContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time. Both setters call
                    // notifyDataSetChanged, which rebinds the rows, so the captured positions
                    // match the current list.
                    mFeedfmPlaylistItemClickListener.onItemClicked(mStationList.get(position));
                }
            });
            // The image area has its own listener, so a tap there goes to onPlayClick instead of
            // onItemClicked.
            feedfmPlaylistViewHolder.mImageStationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFeedfmPlaylistItemClickListener.onPlayClick(mStationList.get(position));
                }
            });
        }
    }

    private void buildStationRow(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder, Station station) {
        feedfmPlaylistViewHolder.mTextViewStationName.setText(station.getName());
        showCurrentStation(feedfmPlaylistViewHolder, station);
        showStationImage(feedfmPlaylistViewHolder, station);
        showStationDescription(feedfmPlaylistViewHolder, station);
    }

    private void showCurrentStation(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder, Station station) {
        // With no active station every row gets the normal background and the play icon.
        if (mActiveStation != null && mActiveStation.getId().equals(station.getId())) {
            feedfmPlaylistViewHolder.mPlaylistContainer.setBackgroundColor(mContext.getResources().getColor(R.color.feedfm_playlist_row_selected_color));
            showCurrentSongState(feedfmPlaylistViewHolder);
        } else {
            feedfmPlaylistViewHolder.mPlaylistContainer.setBackgroundColor(mContext.getResources().getColor(R.color.feedfm_playlist_background_color));
            showPlayState(feedfmPlaylistViewHolder);
        }
    }

    private void showCurrentSongState(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder) {
        // PAUSED and READY_TO_PLAY show the play icon, PLAYING shows the pause icon, STALLED and
        // WAITING_FOR_ITEM show the spinner, and any other state falls back to the play icon.
        switch (mCurrentFeedfmPlayerState) {
            case PAUSED:
            case READY_TO_PLAY:
                showPlayState(feedfmPlaylistViewHolder);
                break;
            case PLAYING:
                showPauseState(feedfmPlaylistViewHolder);
                break;
            case STALLED:
            case WAITING_FOR_ITEM:
                showLoadingState(feedfmPlaylistViewHolder);
                break;
            default:
                showPlayState(feedfmPlaylistViewHolder);
                break;
        }
    }

    /**
     * Each of the three show*State methods makes exactly one of the play icon, pause icon and
     * spinner visible, so a recycled row never keeps the icon from its previous station.
     */
    private void showLoadingState(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder) {
        feedfmPlaylistViewHolder.mProgressBarItemPlay.setVisibility(View.VISIBLE);
        feedfmPlaylistViewHolder.mImgViewStationPause.setVisibility(View.GONE);
        feedfmPlaylistViewHolder.mImgViewStationPlay.setVisibility(View.GONE);
    }

    private void showPauseState(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder) {
        feedfmPlaylistViewHolder.mImgViewStationPause.setVisibility(View.VISIBLE);
        feedfmPlaylistViewHolder.mImgViewStationPlay.setVisibility(View.GONE);
        feedfmPlaylistViewHolder.mProgressBarItemPlay.setVisibility(View.GONE);
    }

    private void showPlayState(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder) {
        feedfmPlaylistViewHolder.mImgViewStationPlay.setVisibility(View.VISIBLE);
        feedfmPlaylistViewHolder.mImgViewStationPause.setVisibility(View.GONE);
        feedfmPlaylistViewHolder.mProgressBarItemPlay.setVisibility(View.GONE);
    }

    private void showStationDescription(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder, Station station) {
        // Starts as an empty string so the description is blank when the option cannot be cast.
        String stationDescription = "";
        try {
            // An option value that is not a String throws ClassCastException, which is swallowed,
            // and the default is kept.
            stationDescription = (String) station.getOption(FEEDFM_STATION_DESCRIPTION_URL_KEY);
        } catch (ClassCastException ignored) {
            //ignored
        }
        feedfmPlaylistViewHolder.mTextViewStationDescription.setText(stationDescription);
    }

    private void showStationImage(FeedfmPlaylistViewHolder feedfmPlaylistViewHolder, Station station) {
        // Stays null when the option is not a String; the null is passed to FeedfmUtil unchanged.
        String stationImageUrl = null;
        try {
            stationImageUrl = (String) station.getOption(FEEDFM_STATION_IMAGE_URL_KEY);
        } catch (ClassCastException ignored) {
            //ignored
        }
        FeedfmUtil.loadPlayerImage(mContext, stationImageUrl, feedfmPlaylistViewHolder.mImgViewStation);
    }

    @Override
    public int getItemCount() {
        return mStationList.size();
    }

    /**
     * Replaces the list, the active station and the state together, then redraws every row.
     */
    public void setStationList(ArrayList<Station> stationList, Station activeStation, FeedAudioPlayer.State currentFeedfmPlayerState) {
        mStationList = stationList;
        mActiveStation = activeStation;
        mCurrentFeedfmPlayerState = currentFeedfmPlayerState;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current list and changes only which row is highlighted and which icon it shows;
     * every row is still redrawn.
     */
    public void setActiveStation(Station activeStation, FeedAudioPlayer.State currentFeedfmPlayerState) {
        mActiveStation = activeStation;
        mCurrentFeedfmPlayerState = currentFeedfmPlayerState;
        notifyDataSetChanged();
    }

    /**
     * Receives row taps: onItemClicked for the row body and onPlayClick for the image area.
     */
    public interface FeedfmPlaylistItemClickListener {
        void onItemClicked(Station station);
        void onPlayClick(Station station);
    }

    /**
     * The fields are public because the generated binding class assigns them and the adapter reads
     * them.
     */
    class FeedfmPlaylistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playlist_container)
        public RelativeLayout mPlaylistContainer;
        @BindView(R.id.station_image_container)
        public RelativeLayout mImageStationContainer;
        @BindView(R.id.text_view_row_station_title)
        public TextView mTextViewStationName;
        @BindView(R.id.text_view_row_station_description)
        public TextView mTextViewStationDescription;
        @BindView(R.id.image_view_row_station)
        public ImageView mImgViewStation;
        @BindView(R.id.image_view_row_station_play)
        public ImageView mImgViewStationPlay;
        @BindView(R.id.image_view_row_station_pause)
        public ImageView mImgViewStationPause;
        @BindView(R.id.progress_bar_row_play)
        public ProgressBar mProgressBarItemPlay;

        public FeedfmPlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before the first onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
