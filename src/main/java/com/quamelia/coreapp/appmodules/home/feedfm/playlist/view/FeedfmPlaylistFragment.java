/*
 * Shows feed.fm stations as a list and a player panel, both driven by the shared FeedAudioPlayer.
 * onCreateView binds the views, builds the adapter and asks FeedPlayerService for the player. When
 * the player arrives, the fragment fills the adapter, asks the presenter which panel to show and
 * registers play, state and skip listeners. onActivityCreated injects the presenters and links
 * this view to the playlist presenter. Listener callbacks and button clicks then update the
 * controls, and onDestroyView detaches the listeners. mFeedFmPlayer stays null until the
 * availability callback, so the click handlers check it; the display methods the presenter calls
 * assume it is set.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.view;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.FeedfmPlaylistContract;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.adapter.FeedfmPlaylistAdapter;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.presenter.FeedfmPlaylistPresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.viewmodel.FeedfmPlaylistViewModel;
import com.quamelia.coreapp.appmodules.home.feedfm.util.FeedfmUtil;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.FeedPlayerService;
import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements the contract view, so FeedfmPlaylistPresenter drives the panel switches and skip
 * button state through the overridden show and enable methods.
 */
public class FeedfmPlaylistFragment extends BaseSupportFragment implements FeedfmPlaylistContract.View{

    @BindView(R.id.recycler_view_feedfm_playlist)
    RecyclerView mRecyclerViewFeedfmPlaylist;
    @BindView(R.id.playlist_layout)
    LinearLayout mPlaylistLayout;

    @BindView(R.id.player_layout)
    LinearLayout mPlayerLayout;
    @BindView(R.id.text_view_player_title)
    TextView mTextViewPlayerTitle;
    @BindView(R.id.text_view_player_song_title)
    TextView mTextViewPlayerSongTitle;
    @BindView(R.id.text_view_player_song_artist)
    TextView mTextViewPlayerSongArtist;
    @BindView(R.id.image_view_player_station)
    ImageView mImgViewPlayerStation;

    @BindView(R.id.image_view_player_like)
    ImageView mBtnPlayerLike;
    @BindView(R.id.image_view_player_skip)
    ImageView mBtnPlayerSkip;
    @BindView(R.id.image_view_player_play_pause)
    ImageView mBtnPlayerPause;
    @BindView(R.id.image_view_player_dislike)
    ImageView mBtnPlayerDislike;
    @BindView(R.id.progress_bar_play)
    ProgressBar mProgressBarPlay;

    /**
     * Injected fields stay null until setActivityGraph runs in onActivityCreated.
     */
    @Inject
    FeedfmPlaylistPresenter mFeedfmPlaylistPresenter;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    SharedPreferences mPreferences;

    private FeedfmPlaylistAdapter mFeedfmPlaylistAdapter;
    /**
     * Set only in onPlayerAvailable; until then the click handlers treat the player as
     * unavailable.
     */
    private FeedAudioPlayer mFeedFmPlayer;

    /**
     * Only the mIsInPlayerView flag is written here, and only by showPlaylistView.
     */
    private FeedfmPlaylistViewModel mFeedfmPlaylistViewModel;

    /**
     * Gates showLimitedSkipsDialog so the dialog appears only after the user presses skip or
     * dislike. It is cleared when the dialog shows and when the fragment is hidden.
     */
    private boolean mSkipButtonPressed;

    /**
     * Kept so onDestroyView can remove exactly the listener instances this view registered.
     */
    private FeedAudioPlayer.PlayListener mPlayListener;
    private FeedAudioPlayer.StateListener mStateListener;
    private FeedAudioPlayer.SkipListener mSkipListener;

    public static FeedfmPlaylistFragment newInstance() {
        Bundle args = new Bundle();
        FeedfmPlaylistFragment fragment = new FeedfmPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onActivityCreated runs after onCreateView, so the presenter can still be null when the
     * player first becomes available. loadFeedfmCurrentState checks for that, and onResume loads
     * the state again once injection is done.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        initViewModel();
        // The flag is written false every time the activity is created, not only on the first
        // open.
        mPreferences.edit().putBoolean("FEEDFM_SHOW_INITIAL_STATE", false).apply();
    }

    private void initViewModel() {
        mFeedfmPlaylistViewModel = ViewModelProviders.of(this).get(FeedfmPlaylistViewModel.class);
    }

    @Override
    protected void setActivityGraph() {
        // Injection must come first, because the presenter field is null before it.
        getComponent(MainComponent.class).inject(this);
        mFeedfmPlaylistPresenter.setPlaylistView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedfm_playlist, container, false);
        // Views must be bound before configureViews, which uses the bound RecyclerView.
        ButterKnife.bind(this, rootView);

        configureViews();

        return rootView;
    }

    @Override
    protected void configureViews() {
        initRecyclerView();
        initFeedFmPlayer();
    }

    /**
     * The adapter starts without stations; onPlayerAvailable gives it the list later.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerViewFeedfmPlaylist.setLayoutManager(manager);

        // A row tap goes through the presenter, which chooses the player panel. A tap on the row's
        // play control toggles playback directly and leaves the list on screen.
        mFeedfmPlaylistAdapter = new FeedfmPlaylistAdapter(getActivity(), new FeedfmPlaylistAdapter.FeedfmPlaylistItemClickListener() {
            @Override
            public void onItemClicked(Station clickedStation) {
                // Play points to the current playing station and has the AudioFile associated
                mFeedfmPlaylistPresenter.playlistItemClick(mFeedFmPlayer.getCurrentPlay(), mFeedFmPlayer.getActiveStation(), clickedStation);
            }

            @Override
            public void onPlayClick(Station clickedStation) {
                executePlaylistItemImageClick(clickedStation);
            }
        });

        mRecyclerViewFeedfmPlaylist.setAdapter(mFeedfmPlaylistAdapter);
    }

    /**
     * The active station is replaced only when the ids differ, and pauseClick then acts on
     * whatever state the player reports. Example: station A is playing and A's play control is
     * tapped, so the station is unchanged and the PLAYING state makes pauseClick pause.
     * getActiveStation must be non-null here.
     */
    private void executePlaylistItemImageClick(Station clickedStation) {
        if(isInternetConnectionAvailable() && mFeedFmPlayer != null){
            if(!mFeedFmPlayer.getActiveStation().getId().equals(clickedStation.getId())){
                mFeedFmPlayer.setActiveStation(clickedStation);
            }

            pauseClick();
        }else{
            showNoInternetDialog();
        }
    }

    /**
     * Coming back into view reloads the panel, because the player may have changed while the
     * fragment was hidden. Hiding clears the skip flag, so a later skip-limit callback shows no
     * dialog for an old press.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            loadFeedfmCurrentState();
        }else{
            mSkipButtonPressed = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFeedfmCurrentState();
    }

    @Override
    public void onDestroyView() {
        // The player is shared, so this view's listeners are taken off it; onCreateView adds new ones.
        // registerListeners sets the three together.
        if(mFeedFmPlayer != null && mPlayListener != null){
            mFeedFmPlayer.removePlayListener(mPlayListener);
            mFeedFmPlayer.removeStateListener(mStateListener);
            mFeedFmPlayer.removeSkipListener(mSkipListener);
        }
        // Nulled so a later onDestroyView, with nothing newly registered, skips the removal block.
        mPlayListener = null;
        mStateListener = null;
        mSkipListener = null;
        super.onDestroyView();
    }

    /**
     * Both close buttons do the same thing: HomePresenter closes this child fragment.
     */
    @OnClick(R.id.image_btn_close_feedfm)
    public void closePlaylistClick(){
        mHomePresenter.closeChildFragment();
    }

    /**
     * Runs on every onCreateView, so each new view hierarchy gets the player, the station list and
     * its own listeners again.
     */
    private void initFeedFmPlayer() {
        FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
            @Override
            public void onPlayerAvailable(FeedAudioPlayer feedFmPlayer) {
                mFeedFmPlayer = feedFmPlayer;
                mFeedFmPlayer.prepareStations();
                // A new ArrayList is passed so the adapter holds its own list, together with the
                // active station and state at this moment.
                mFeedfmPlaylistAdapter.setStationList(new ArrayList<>(mFeedFmPlayer.getStationList()), mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());

                // The state is loaded before the listeners are registered, so the first panel
                // reflects the player as it is now.
                loadFeedfmCurrentState();
                registerListeners();
            }

            @Override
            public void onPlayerUnavailable(Exception e) {

            }
        });
    }

    /**
     * The play, state and skip-request callbacks check isAdded before touching views.
     * onSkipStatusChanged has no such check.
     */
    private void registerListeners() {
        mFeedFmPlayer.addPlayListener(mPlayListener = new FeedAudioPlayer.PlayListener() {
            @Override
            public void onProgressUpdate(Play play, float v, float v1) {

            }

            @Override
            public void onPlayStarted(Play play) {
                // The song details come from the player's current play, not from the play
                // argument.
                if(isAdded()){
                    updatePlayerControlsAndSongInformation(mFeedFmPlayer.getCurrentPlay().getAudioFile());
                }
            }

            @Override
            public void onSkipStatusChanged(boolean b) {
                // When skipping becomes unavailable, the dialog still appears only if
                // mSkipButtonPressed is set.
                if(b){
                    enableSkipButton();
                }else{
                    disableSkipButton();
                    showLimitedSkipsDialog();
                }
            }
        });

        mFeedFmPlayer.addStateListener(mStateListener = new FeedAudioPlayer.StateListener() {
            @Override
            public void onStateChanged(FeedAudioPlayer.State state) {
                if(isAdded()){
                    // Buffering states swap the play/pause button for the spinner. PLAYING shows
                    // the pause icon and refreshes the song, and PAUSED and READY_TO_PLAY show the
                    // play icon. Any other state leaves the views unchanged.
                    if(state == FeedAudioPlayer.State.STALLED || state == FeedAudioPlayer.State.WAITING_FOR_ITEM){
                        showPlayProgressBar();
                        mFeedfmPlaylistAdapter.setActiveStation(mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());
                    }else if(state == FeedAudioPlayer.State.PLAYING){
                        hidePlayProgressBar();
                        mFeedfmPlaylistAdapter.setActiveStation(mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());
                        mBtnPlayerPause.setImageResource(R.drawable.ic_music_pause);
                        // The song details are refreshed here as well, because a new track can
                        // start playing without a separate play event reaching this view.
                        updatePlayerControlsAndSongInformation(mFeedFmPlayer.getCurrentPlay().getAudioFile());
                    }else if(state == FeedAudioPlayer.State.PAUSED){
                        hidePlayProgressBar();
                        mFeedfmPlaylistAdapter.setActiveStation(mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());
                        mBtnPlayerPause.setImageResource(R.drawable.ic_music_play);
                    }else if(state == FeedAudioPlayer.State.READY_TO_PLAY) {
                        hidePlayProgressBar();
                        mFeedfmPlaylistAdapter.setActiveStation(mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());
                        mBtnPlayerPause.setImageResource(R.drawable.ic_music_play);
                    }
                }
            }

            // The spinner and the play/pause button share one spot, so exactly one of them is
            // visible.
            private void showPlayProgressBar(){
                mProgressBarPlay.setVisibility(View.VISIBLE);
                mBtnPlayerPause.setVisibility(View.GONE);
            }

            private void hidePlayProgressBar(){
                mProgressBarPlay.setVisibility(View.GONE);
                mBtnPlayerPause.setVisibility(View.VISIBLE);
            }
        });

        mFeedFmPlayer.addSkipListener(mSkipListener = new FeedAudioPlayer.SkipListener() {
            @Override
            public void requestCompleted(boolean b) {
                // After a skip request completes, only the song details are refreshed. A null
                // current play leaves the panel as it was.
                if(isAdded()){
                    Play currentPlay = mFeedFmPlayer.getCurrentPlay();
                    if(currentPlay != null){
                        showSongInformation(currentPlay.getAudioFile());
                    }
                }
            }
        });
    }

    /**
     * Both checks are needed: the player is null until the availability callback, and the
     * presenter is null until injection in onActivityCreated.
     */
    private void loadFeedfmCurrentState(){
        if(mFeedFmPlayer != null && mFeedfmPlaylistPresenter != null){
            mFeedfmPlaylistPresenter.loadCurrentView(mFeedFmPlayer.getCurrentPlay(), mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.canSkip());
        }
    }

    /**
     * The order is title, panel swap, then song details and controls. The station is used only for
     * the title here.
     */
    @Override
    public void showPlayerView(AudioFile audioFile, Station station) {
        mTextViewPlayerTitle.setText(station.getName());

        mPlaylistLayout.setVisibility(View.GONE);
        mPlayerLayout.setVisibility(View.VISIBLE);

        updatePlayerControlsAndSongInformation(audioFile);
    }

    /**
     * The station is switched and playback started only if the player is already PLAYING.
     * Otherwise the empty state is shown, and it also sets the active station. The adapter is
     * updated in both branches with the state read after these calls.
     */
    @Override
    public void showPlayerViewWithNewStation(Station station) {
        if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING){
            mTextViewPlayerTitle.setText(station.getName());

            mPlaylistLayout.setVisibility(View.GONE);
            mPlayerLayout.setVisibility(View.VISIBLE);

            mFeedFmPlayer.setActiveStation(station);
            mFeedFmPlayer.play();
            mFeedfmPlaylistAdapter.setActiveStation(station, mFeedFmPlayer.getState());
        }else{
            showPlayerEmptyState(station);
            mFeedfmPlaylistAdapter.setActiveStation(station, mFeedFmPlayer.getState());
        }
    }

    /**
     * Shows the player panel with a start prompt. It sets the station as active, loads the station
     * image, greys out like, dislike and skip at half opacity, and sets the play/pause icon from
     * the player state.
     */
    @Override
    public void showPlayerEmptyState(Station station) {
        mTextViewPlayerTitle.setText(station.getName());

        mPlaylistLayout.setVisibility(View.GONE);
        mPlayerLayout.setVisibility(View.VISIBLE);

        mTextViewPlayerSongTitle.setText(getString(R.string.feedfm_playlist_skip_play_to_start));

        mFeedFmPlayer.setActiveStation(station);
        showStationImage(station);
        disableLikeAndSkipButtons();
        checkFeedFmPlayerState();
    }

    private void disableLikeAndSkipButtons() {
        mBtnPlayerLike.setEnabled(false);
        mBtnPlayerDislike.setEnabled(false);
        mBtnPlayerSkip.setEnabled(false);

        mBtnPlayerDislike.setAlpha(0.5f);
        mBtnPlayerLike.setAlpha(0.5f);
        mBtnPlayerSkip.setAlpha(0.5f);
    }

    /**
     * The order matters: enableLikeAndSkipButtons ends with checkSkipButtonState, so skip can
     * still end disabled when canSkip is false.
     */
    private void updatePlayerControlsAndSongInformation(AudioFile audioFile){
        showSongInformation(audioFile);
        checkFeedFmPlayerState();
        enableLikeAndSkipButtons();
    }

    private void showSongInformation(AudioFile audioFile) {
        mTextViewPlayerSongTitle.setText(audioFile.getTrack().getTitle());
        mTextViewPlayerSongArtist.setText(audioFile.getArtist().getName());
        showSongImage(audioFile);
        initSongLikeState(audioFile);
    }

    /**
     * The skip button's opacity is left to checkSkipButtonState, so one path sets both its enabled
     * flag and its look.
     */
    private void enableLikeAndSkipButtons() {
        mBtnPlayerLike.setEnabled(true);
        mBtnPlayerDislike.setEnabled(true);
        mBtnPlayerSkip.setEnabled(true);

        mBtnPlayerDislike.setAlpha(1f);
        mBtnPlayerLike.setAlpha(1f);

        checkSkipButtonState();
    }

    /**
     * A background_image_url option that is not a String throws ClassCastException, which is
     * swallowed, and null is passed to loadPlayerImage.
     */
    private void showStationImage(Station station) {
        String backgroundImage = null;
        try {
            backgroundImage = (String) station.getOption("background_image_url");
        }catch(ClassCastException cce){

        }

        FeedfmUtil.loadPlayerImage(getActivity(), backgroundImage, mImgViewPlayerStation);
    }

    /**
     * The track image and the station image go into the same ImageView. A missing, empty or
     * non-String track option falls back to the active station's image.
     */
    private void showSongImage(AudioFile audioFile) {
        String backgroundImage = null;
        try {
            backgroundImage = (String) audioFile.getOptions().get("background_image_url");
        }catch(ClassCastException cce){

        }

        if(backgroundImage != null && !backgroundImage.isEmpty()){
            FeedfmUtil.loadBarImage(getActivity(), backgroundImage, mImgViewPlayerStation);
        }else{
            showStationImage(mFeedFmPlayer.getActiveStation());
        }
    }

    /**
     * The like and dislike icons are set independently from the audio file's two flags.
     */
    private void initSongLikeState(AudioFile audioFile) {
        if(audioFile.isLiked()){
            mBtnPlayerLike.setImageResource(R.drawable.ic_music_like_active);
        }else{
            mBtnPlayerLike.setImageResource(R.drawable.ic_music_like);
        }

        if(audioFile.isDisliked()){
            mBtnPlayerDislike.setImageResource(R.drawable.ic_music_dislike_active);
        }else{
            mBtnPlayerDislike.setImageResource(R.drawable.ic_music_dislike);
        }
    }

    /**
     * Only PAUSED, PLAYING and READY_TO_PLAY change the icon; buffering states leave it as it was.
     */
    private void checkFeedFmPlayerState() {
        if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED){
            mBtnPlayerPause.setImageResource(R.drawable.ic_music_play);
        }else if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING){
            mBtnPlayerPause.setImageResource(R.drawable.ic_music_pause);
        }else if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY){
            mBtnPlayerPause.setImageResource(R.drawable.ic_music_play);
        }
    }

    /**
     * mFeedFmPlayer must already be set here, because the adapter is refreshed from its active
     * station and state.
     */
    @Override
    public void showPlaylistView() {
        mFeedfmPlaylistViewModel.mIsInPlayerView = false;

        mFeedfmPlaylistAdapter.setActiveStation(mFeedFmPlayer.getActiveStation(), mFeedFmPlayer.getState());
        mPlaylistLayout.setVisibility(View.VISIBLE);
        mPlayerLayout.setVisibility(View.GONE);
    }

    /**
     * PAUSED and READY_TO_PLAY both start playback and PLAYING pauses it; other states such as
     * STALLED are ignored. With no connection or no player, the no-internet dialog appears
     * instead.
     */
    @OnClick(R.id.image_view_player_play_pause)
    public void pauseClick(){
        if(isInternetConnectionAvailable() && mFeedFmPlayer != null){
            if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED){
                mFeedFmPlayer.play();
            }else if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING){
                mFeedFmPlayer.pause();
            }else if(mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY){
                mFeedFmPlayer.play();
            }
        }else{
            showNoInternetDialog();
        }
    }

    /**
     * The flag is set in both branches. In the allowed branch, a later onSkipStatusChanged(false)
     * can show the dialog. In the other branch the dialog shows at once and clears the flag again.
     */
    @OnClick(R.id.image_view_player_skip)
    public void skipClick(){
        if(isInternetConnectionAvailable() && mFeedFmPlayer != null){
            if(mFeedFmPlayer.canSkip()){
                mSkipButtonPressed = true;
                mFeedFmPlayer.skip();
            }else{
                mSkipButtonPressed = true;
                disableSkipButton();
                showLimitedSkipsDialog();
            }
        }else{
            showNoInternetDialog();
        }
    }

    /**
     * A null player counts as unable to skip, so the button is disabled.
     */
    private void checkSkipButtonState() {
        if(mFeedFmPlayer != null && mFeedFmPlayer.canSkip()){
            enableSkipButton();
        }else{
            disableSkipButton();
        }
    }

    @Override
    public void enableSkipButton() {
        mBtnPlayerSkip.setEnabled(true);
        mBtnPlayerSkip.setAlpha(1f);
    }

    @Override
    public void disableSkipButton() {
        mBtnPlayerSkip.setEnabled(false);
        mBtnPlayerSkip.setAlpha(0.5f);
    }

    /**
     * The dialog shows at most once per press, because the flag is cleared right after showing it.
     */
    private void showLimitedSkipsDialog() {
        if(mSkipButtonPressed){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
            builder.setTitle(R.string.feedfm_playlist_skip_limited_dialog_title);
            builder.setMessage(R.string.feedfm_playlist_skip_limited_dialog_message);
            builder.setPositiveButton(R.string.ok_label, null);
            builder.show();
            mSkipButtonPressed = false;
        }
    }

    /**
     * The like toggle follows isLiked: an unliked track is liked and a liked one is unliked.
     * initSongLikeState then sets both icons again from the audio file's current flags, so the
     * final icons follow whatever like or unlike has recorded on the file by then.
     */
    @OnClick(R.id.image_view_player_like)
    public void likeClick(){
        if(isInternetConnectionAvailable() && mFeedFmPlayer != null){
            if(mFeedFmPlayer.getCurrentPlay() != null){
                if(!mFeedFmPlayer.getCurrentPlay().getAudioFile().isLiked()){
                    mFeedFmPlayer.like();
                    mBtnPlayerLike.setImageResource(R.drawable.ic_music_like_active);
                }else{
                    mFeedFmPlayer.unlike();
                    mBtnPlayerLike.setImageResource(R.drawable.ic_music_like);
                }

                initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
            }
        }else{
            showNoInternetDialog();
        }
    }

    /**
     * Sets mSkipButtonPressed so that a skip-status change reported after the dislike can show the
     * limited-skips dialog. An already disliked track is cleared with unlike().
     */
    @OnClick(R.id.image_view_player_dislike)
    public void dislikeClick(){
        if(isInternetConnectionAvailable() && mFeedFmPlayer != null){
            if(mFeedFmPlayer.getCurrentPlay() != null){
                mSkipButtonPressed = true;
                if(!mFeedFmPlayer.getCurrentPlay().getAudioFile().isDisliked()){
                    mFeedFmPlayer.dislike();
                    mBtnPlayerDislike.setImageResource(R.drawable.ic_music_dislike_active);
                }else{
                    mFeedFmPlayer.unlike();
                    mBtnPlayerDislike.setImageResource(R.drawable.ic_music_dislike);
                }

                initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
            }
        }else{
            showNoInternetDialog();
        }
    }

    /**
     * Returns to the station list without changing playback.
     */
    @OnClick(R.id.image_view_player_up_navigation)
    public void playerUpNavigationClick(){
        showPlaylistView();
    }

    @OnClick(R.id.image_view_player_close_feedfm)
    public void playerCloseClick(){
        mHomePresenter.closeChildFragment();
    }
}
