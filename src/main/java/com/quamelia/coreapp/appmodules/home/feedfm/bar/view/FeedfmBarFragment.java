/*
 * Drives a mini player bar that mirrors and controls a FeedAudioPlayer obtained asynchronously
 * from FeedPlayerService. The player is requested when views are configured, and again whenever
 * the local availability broadcast arrives. Each time a player arrives, the listeners are removed
 * from the previous player before new ones are attached to the new one. Player callbacks, and the
 * presenter through the FeedfmBarContract.View methods on resume, switch the bar between an
 * initial layout and a play layout and refresh the title, artist, artwork, like and skip controls.
 * Click handlers check for a player, and most also check connectivity, before calling play, pause,
 * skip, like or dislike. mSkipButtonPressed ties a user skip or dislike to the limited-skips
 * dialog.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.bar.view;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.FeedfmBarContract;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.presenter.FeedfmBarPresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.util.FeedfmUtil;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.FeedPlayerService;
import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.NotificationStyle;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import javax.inject.Inject;

public class FeedfmBarFragment extends BaseSupportFragment implements FeedfmBarContract.View {

    /**
     * Extra key that carries the active station's name in the intent handed to the player by
     * sendNotificationIntent.
     */
    public static final String EXTRA_DEFAULT_STATION = "fm.feed.android.radioplayer.defaultStation";

    /**
     * Null until onPlayerAvailable runs. Click handlers treat null like a lost connection, and
     * loadInitialBarState does nothing while it is null.
     */
    private FeedAudioPlayer mFeedFmPlayer;

    /**
     * Each listener is kept in a field so that unregisterListeners can remove the exact instance
     * that was registered.
     */
    private FeedAudioPlayer.StationChangedListener mStationChangedListener;
    private FeedAudioPlayer.PlayListener mPlayListener;
    private FeedAudioPlayer.StateListener mStateListener;
    private FeedAudioPlayer.SkipListener mSkipListener;
    private FeedAudioPlayer.LikeStatusChangeListener mLikeStatusChangeListener;

    @BindView(R.id.initial_state_layout)
    RelativeLayout mInitialStateLayout;

    @BindView(R.id.play_state_layout)
    RelativeLayout mPlayStateLayout;

    @BindView(R.id.image_view_song)
    ImageView mImageViewStation;

    @BindView(R.id.text_view_bar_song_title)
    TextView mTextViewBarSongTitle;

    @BindView(R.id.text_view_bar_song_artist)
    TextView mTextViewBarSongArtist;

    /**
     * These views may be absent from the inflated layout, in which case ButterKnife leaves them
     * null, so the like and skip helpers check them before use.
     */
    @Nullable @BindView(R.id.image_view_bar_like)
    ImageView mImageViewBarLike;

    @Nullable @BindView(R.id.image_view_bar_dislike)
    ImageView mImageViewBarDislike;

    @Nullable @BindView(R.id.image_view_bar_play_pause)
    ImageView mImageViewBarPlayPause;

    @Nullable @BindView(R.id.image_view_bar_skip)
    ImageView mImageViewBarSkip;

    @BindView(R.id.progress_bar_play)
    ProgressBar mProgressBarPlay;

    @BindView(R.id.image_view_open_feedfm)
    ImageView mImageViewFeedFm;

    @Inject FeedfmBarPresenter mFeedfmBarPresenter;
    @Inject HomePresenter mHomePresenter;

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a bundle rather than null.
     */
    public static FeedfmBarFragment newInstance() {
        FeedfmBarFragment mFeedfmBarFragment = new FeedfmBarFragment();
        Bundle arguments = new Bundle();
        mFeedfmBarFragment.setArguments(arguments);
        return mFeedfmBarFragment;
    }

    /**
     * Set by a skip or dislike click. It is cleared once the limited-skips dialog is shown, or in
     * onPause. It keeps skip-status changes that no user action triggered from showing the dialog.
     */
    private boolean mSkipButtonPressed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Injection runs here, after onCreateView, so both presenters are still null while
     * configureViews runs. The receiver registered next lets a later availability broadcast
     * request the player again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        registerFeedfmAvailableListener();
    }

    /**
     * Must bind this view to the presenter before onResume calls loadInitialBarState, which checks
     * the presenter for null.
     */
    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        mFeedfmBarPresenter.setFeedfmBarView(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_feed_fm_bar, container, false);
        ButterKnife.bind(this, fragmentView);
        configureViews();
        return fragmentView;
    }

    @Override
    protected void configureViews() {
        initFeedFmPlayer();
    }

    /**
     * Redraws the bar from the player's active station, current play and skip ability each time
     * the fragment becomes visible. It does nothing until a player exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadInitialBarState();
    }

    /**
     * Registers on the application context's LocalBroadcastManager, so only in-process broadcasts
     * with this exact action reach the receiver. onDestroy unregisters it.
     */
    private void registerFeedfmAvailableListener() {
        IntentFilter locationServiceIntentFilter = new IntentFilter();
        locationServiceIntentFilter.addAction("com.quamelia.coreapp.FEEDFM_AVAILABLE_BROADCAST");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
            .registerReceiver(mFeedfmPlayerAvailableBroadcast, locationServiceIntentFilter);
    }

    /**
     * Every matching broadcast requests the player again, which re-runs the listener swap in
     * onPlayerAvailable.
     */
    BroadcastReceiver mFeedfmPlayerAvailableBroadcast = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            initFeedFmPlayer();
        }
    };

    /**
     * The result arrives through a callback. If the player is unavailable, nothing happens and
     * mFeedFmPlayer keeps its previous value. When a player is available, listeners are removed
     * from the old instance before the field is overwritten, so the old player stops calling into
     * this fragment. Stations are prepared before the new listeners are attached.
     */
    private void initFeedFmPlayer() {
        FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
            @Override public void onPlayerUnavailable(Exception e) {
            }

            @Override public void onPlayerAvailable(FeedAudioPlayer feedAudioPlayer) {
                unregisterListeners();
                mFeedFmPlayer = feedAudioPlayer;
                mFeedFmPlayer.prepareStations();
                registerListeners();
            }
        });
    }

    /**
     * Maps the status and like icons and the view ids of the notification_big and
     * notification_small layouts onto a NotificationStyle. Black is the accent colour.
     */
    private NotificationStyle createFeedfmNotificationStyle() {
        return new NotificationStyle().setSmallIcon(R.drawable.ic_headset_white_24dp)
            .setPlayIcon(R.drawable.ic_music_play_status)
            .setPauseIcon(R.drawable.ic_music_pause_status)
            .setSkipIcon(R.drawable.ic_skip_status)
            .setColor(Color.BLACK)
            .setThumbsUpIcons(R.drawable.ic_like_status, R.drawable.ic_like_on_status)
            .setThumbsDownIcons(R.drawable.ic_dislike_status, R.drawable.ic_dislike_on_status)
            .setBigContentView(getActivity().getPackageName(), R.layout.notification_big)
            .setContentView(getActivity().getPackageName(), R.layout.notification_small)
            .setMediaImageId(R.id.notification_icon)
            .setProgressId(R.id.progress)
            .setDislikeButtonId(R.id.dislike_button)
            .setLikeButtonId(R.id.like_button)
            .setPlayPauseButtonId(R.id.play_pause_button)
            .setSkipButtonId(R.id.skip_button)
            .setTrackTextId(R.id.notification_track_title)
            .setArtistTextId(R.id.notification_track_artist)
            .setReleaseTextId(R.id.notification_track_release);
    }

    /**
     * Copies the activity's launching intent and adds the station name. CLEAR_TOP plus SINGLE_TOP
     * make a tap return to the existing activity instead of stacking a new one.
     * FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the extras
     * always match the latest station.
     */
    private void sendNotificationIntent(Station station) {
        Intent defaultIntent = new Intent(getActivity().getIntent());
        defaultIntent.putExtra(EXTRA_DEFAULT_STATION, station.getName());
        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent =
            PendingIntent.getActivity(getActivity(), 0, defaultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mFeedFmPlayer.setPendingIntent(pendingIntent);
    }

    /**
     * Each listener is assigned to its field inline. This makes the five fields either all set or,
     * before the first call, all null, which unregisterListeners relies on.
     */
    private void registerListeners() {
        mFeedFmPlayer.addStationChangedListener(mStationChangedListener = new FeedAudioPlayer.StationChangedListener() {
            @Override public void onStationChanged(Station station) {
                if (isAdded()) {
                    showSelectedPlaylistState(station);
                }
            }
        });

        mFeedFmPlayer.addPlayListener(mPlayListener = new FeedAudioPlayer.PlayListener() {
            // When skipping becomes impossible, the skip button is disabled at once. The dialog
            // appears only if the user had just pressed skip or dislike.
            @Override public void onSkipStatusChanged(boolean canSkip) {
                if (canSkip) {
                    enableSkipButton();
                } else {
                    disableSkipButton();
                    showLimitedSkipsDialog();
                }
            }

            // Ignores the play argument and reads the player's current play, so the bar shows
            // whatever the player holds at that moment.
            @Override public void onPlayStarted(Play play) {
                if (mFeedFmPlayer.getCurrentPlay() != null) {
                    showBarPlayState(mFeedFmPlayer.getCurrentPlay());
                }
            }

            @Override
            public void onProgressUpdate(Play play, float currentSeconds, float totalSeconds) {

            }
        });

        mFeedFmPlayer.addStateListener(mStateListener = new FeedAudioPlayer.StateListener() {
            @Override
            public void onStateChanged(FeedAudioPlayer.State state) {
                // STALLED and WAITING_FOR_ITEM replace the play/pause button with the spinner.
                // PLAYING shows the pause icon, refreshes song info and sets the lock-screen
                // artwork. PAUSED and READY_TO_PLAY show the play icon. Any other state leaves the
                // bar unchanged.
                if (isAdded()) {
                    if (state == FeedAudioPlayer.State.STALLED ||
                        state == FeedAudioPlayer.State.WAITING_FOR_ITEM) {
                        showPlayProgressBar();
                    } else if (state == FeedAudioPlayer.State.PLAYING) {
                        hidePlayProgressBar();
                        mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_pause);
                        if (mFeedFmPlayer.getCurrentPlay() != null) {
                            showBarPlayState(mFeedFmPlayer.getCurrentPlay());
                            updateFeedfmNotification();
                        }
                    } else if (state == FeedAudioPlayer.State.PAUSED) {
                        hidePlayProgressBar();
                        mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_play);
                    } else if (state == FeedAudioPlayer.State.READY_TO_PLAY) {
                        hidePlayProgressBar();
                        mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_play);
                    }
                }
            }

            // The spinner and the play/pause button share one slot, so showing one hides the
            // other.
            private void showPlayProgressBar() {
                mProgressBarPlay.setVisibility(View.VISIBLE);
                mImageViewBarPlayPause.setVisibility(View.GONE);
            }

            private void hidePlayProgressBar() {
                mProgressBarPlay.setVisibility(View.GONE);
                mImageViewBarPlayPause.setVisibility(View.VISIBLE);
            }
        });

        mFeedFmPlayer.addSkipListener(mSkipListener = new FeedAudioPlayer.SkipListener() {
            // Runs when a skip request finishes. Song info is refreshed whether or not skipping is
            // still allowed, because the current play may already be the next track.
            @Override public void requestCompleted(boolean canSkip) {
                if (isAdded()) {
                    Play play = mFeedFmPlayer.getCurrentPlay();
                    if (play != null) {
                        displaySongInformation(play);
                    }
                }
            }
        });

        mFeedFmPlayer.addLikeStatusChangeListener(mLikeStatusChangeListener = new FeedAudioPlayer.LikeStatusChangeListener() {
            @Override
            public void onLikeStatusChanged(AudioFile audioFile) {
                initSongLikeState(audioFile);
            }
        });
    }

    /**
     * Skips artwork work once the activity is destroyed, since Glide and getResources both need a
     * live activity.
     */
    private void updateFeedfmNotification() {
        if (!getActivity().isDestroyed()) {
            assignLockScreen();
        }
    }

    /**
     * If the station's background_image_url option is missing or not a String, it is treated as
     * null, and the bundled ic_imag_detail drawable becomes the artwork. Otherwise Glide decodes
     * the URL in the background and the bitmap reaches the player only when onResourceReady fires.
     */
    private void assignLockScreen() {
        String imageUrl = null;

        try {
            imageUrl = (String) mFeedFmPlayer.getActiveStation()
                    .getOption("background_image_url");
        } catch (ClassCastException e) {
        }
        if (imageUrl != null) {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource,
                                                    GlideAnimation<? super Bitmap> glideAnimation) {
                            mFeedFmPlayer.setArtwork(resource);
                        }
                    });
        } else {
            Bitmap bitmapDefaultImg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_imag_detail);
            mFeedFmPlayer.setArtwork(bitmapDefaultImg);
        }
    }

    /**
     * Clears the flag so that a skip-status change arriving after the user returns does not show a
     * dialog for an older press.
     */
    @Override public void onPause() {
        super.onPause();
        mSkipButtonPressed = false;
    }

    /**
     * Both the player and the injected presenter are required. Before injection or before the
     * player arrives, the call is skipped.
     */
    public void loadInitialBarState() {
        if (mFeedFmPlayer != null && mFeedfmBarPresenter != null) {
            mFeedfmBarPresenter.loadBarCurrentState(mFeedFmPlayer.getActiveStation(),
                    mFeedFmPlayer.getCurrentPlay(),
                    mFeedFmPlayer.canSkip());
        }
    }

    @Override public void showBarInitialState() {
        mInitialStateLayout.setVisibility(View.VISIBLE);
        mPlayStateLayout.setVisibility(View.GONE);
    }

    /**
     * A station is chosen but no track is playing. The title shows the station name, the subtitle
     * shows a start prompt, and like and skip are disabled because there is no track to act on.
     */
    @Override public void showSelectedPlaylistState(Station station) {
        mInitialStateLayout.setVisibility(View.GONE);
        mPlayStateLayout.setVisibility(View.VISIBLE);
        mTextViewBarSongTitle.setText(station.getName());
        mTextViewBarSongArtist.setText(getString(R.string.feedfm_playlist_skip_play_to_start));
        showStationImage(station);
        checkFeedFmPlayerState();
        disableLikeAndSkipButtons();
    }

    /**
     * Acts only when all three buttons are bound. If any is missing, none is changed.
     */
    private void disableLikeAndSkipButtons() {
        if (mImageViewBarSkip != null && mImageViewBarDislike != null && mImageViewBarLike != null) {
            mImageViewBarLike.setEnabled(false);
            mImageViewBarDislike.setEnabled(false);
            mImageViewBarSkip.setEnabled(false);
            mImageViewBarLike.setAlpha(0.5F);
            mImageViewBarDislike.setAlpha(0.5F);
            mImageViewBarSkip.setAlpha(0.5F);
        }
    }

    @Override public void showBarPlayState(Play play) {
        mInitialStateLayout.setVisibility(View.GONE);
        mPlayStateLayout.setVisibility(View.VISIBLE);
        displaySongInformation(play);
    }

    /**
     * Order matters: the image and texts come first, then the like icons, then the play/pause
     * icon, and last the button enablement. The last step lets checkSkipButtonState override skip
     * enablement from canSkip.
     */
    private void displaySongInformation(Play play) {
        AudioFile audioFile = play.getAudioFile();
        showSongImage(audioFile);
        mTextViewBarSongTitle.setText(audioFile.getTrack().getTitle());
        mTextViewBarSongArtist.setText(audioFile.getArtist().getName());
        initSongLikeState(audioFile);
        checkFeedFmPlayerState();
        enableLikeAndSkipButtons();
    }

    private void showStationImage(Station station) {
        String imageUrl = null;
        try {
            imageUrl = (String) station.getOption("background_image_url");
        } catch (ClassCastException e) {
        }
        FeedfmUtil.loadBarImage(getActivity(), imageUrl, mImageViewStation);
    }

    /**
     * A non-String option counts as no image and falls through to the station-image branch below.
     */
    private void showSongImage(AudioFile audioFile) {
        String imageUrl = null;
        try {
            imageUrl = (String) audioFile.getOptions().get("background_image_url");
        } catch (ClassCastException e) {
        }
        // Fall back to the station image when the song has none
        if (imageUrl == null || imageUrl.isEmpty()) {
            showStationImage(mFeedFmPlayer.getActiveStation());
        } else {
            FeedfmUtil.loadBarImage(getActivity(), imageUrl, mImageViewStation);
        }
    }

    /**
     * Like and dislike are fully enabled, but skip is settled by checkSkipButtonState. For
     * example, if canSkip() is false, skip stays disabled at 0.5 alpha while like and dislike are
     * at 1.0.
     */
    private void enableLikeAndSkipButtons() {
        if (mImageViewBarSkip != null && mImageViewBarDislike != null && mImageViewBarLike != null) {
            mImageViewBarLike.setEnabled(true);
            mImageViewBarDislike.setEnabled(true);
            mImageViewBarSkip.setEnabled(true);
            mImageViewBarDislike.setAlpha(1.0F);
            mImageViewBarLike.setAlpha(1.0F);
            checkSkipButtonState();
        }
    }

    /**
     * Like and dislike icons are set independently from the audio file's two flags. Nothing
     * happens unless both views are bound.
     */
    private void initSongLikeState(AudioFile audioFile) {
        if (mImageViewBarLike != null && mImageViewBarDislike != null) {
            if (audioFile.isLiked()) {
                mImageViewBarLike.setImageResource(R.drawable.ic_music_like_active);
            } else {
                mImageViewBarLike.setImageResource(R.drawable.ic_music_like);
            }
            if (audioFile.isDisliked()) {
                mImageViewBarDislike.setImageResource(R.drawable.ic_music_dislike_active);
            } else {
                mImageViewBarDislike.setImageResource(R.drawable.ic_music_dislike);
            }
        }
    }

    /**
     * Only PAUSED, PLAYING and READY_TO_PLAY change the icon. Buffering states leave whatever icon
     * was last shown.
     */
    private void checkFeedFmPlayerState() {
        if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED) {
            mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_play);
        } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING) {
            mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_pause);
        } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY) {
            mImageViewBarPlayPause.setImageResource(R.drawable.ic_music_play);
        }
    }

    /**
     * This checks only that a player exists, not connectivity. The dialog shown when there is no
     * player is the no-internet one.
     */
    @Optional @OnClick(R.id.initial_state_layout) public void openFeedFmClick() {
        if (mFeedFmPlayer == null) {
            showNoInternetDialog();
        } else {
            mHomePresenter.showFeedfmPopUp();
        }
    }

    /**
     * Requires both connectivity and a player before opening the popup.
     */
    @Optional @OnClick(R.id.play_state_layout) public void openFeedFmClickTabletPlayLayout() {
        if (isInternetConnectionAvailable() && mFeedFmPlayer != null) {
            mHomePresenter.showFeedfmPopUp();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Starting playback from PAUSED or READY_TO_PLAY also refreshes the notification's pending
     * intent with the active station. PLAYING pauses. Any other state, such as STALLED, ignores
     * the click.
     */
    @Optional @OnClick(R.id.image_view_bar_play_pause) public void playClick() {
        if (isInternetConnectionAvailable() && mFeedFmPlayer != null) {
            if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED) {
                mFeedFmPlayer.play();
                sendNotificationIntent(mFeedFmPlayer.getActiveStation());
            } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING) {
                mFeedFmPlayer.pause();
            } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY) {
                mFeedFmPlayer.play();
                sendNotificationIntent(mFeedFmPlayer.getActiveStation());
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * The flag is set in both branches. After a successful skip, a later
     * onSkipStatusChanged(false) can still show the limited-skips dialog for this press.
     */
    @Optional @OnClick(R.id.image_view_bar_skip) public void skipClick() {
        if (isInternetConnectionAvailable() && mFeedFmPlayer != null) {
            boolean canSkip = mFeedFmPlayer.canSkip();
            if (canSkip) {
                mSkipButtonPressed = true;
                mFeedFmPlayer.skip();
            } else {
                mSkipButtonPressed = true;
                disableSkipButton();
                showLimitedSkipsDialog();
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * A missing player counts as not skippable.
     */
    private void checkSkipButtonState() {
        if (mFeedFmPlayer != null && mFeedFmPlayer.canSkip()) {
            enableSkipButton();
        } else {
            disableSkipButton();
        }
    }

    @Override public void enableSkipButton() {
        if (mImageViewBarSkip != null) {
            mImageViewBarSkip.setEnabled(true);
            mImageViewBarSkip.setAlpha(1.0F);
        }
    }

    @Override public void disableSkipButton() {
        if (mImageViewBarSkip != null) {
            mImageViewBarSkip.setEnabled(false);
            mImageViewBarSkip.setAlpha(0.5F);
        }
    }

    // Shows the dialog only after a user action that requested a skip
    private void showLimitedSkipsDialog() {
        // The flag is reset after showing, so one user action yields at most one dialog. The null
        // listener makes OK simply dismiss it.
        if (mSkipButtonPressed) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
            builder.setTitle(R.string.feedfm_playlist_skip_limited_dialog_title);
            builder.setMessage(R.string.feedfm_playlist_skip_limited_dialog_message);
            builder.setPositiveButton(R.string.ok_label, null);
            builder.show();
            mSkipButtonPressed = false;
        }
    }

    /**
     * Toggles the like by reading isLiked on the current audio file. The icon is set right away,
     * then initSongLikeState redraws both icons from the audio file's own flags, so those flags
     * decide the final look.
     */
    @Optional @OnClick(R.id.image_view_bar_like) public void likeClick() {
        if (isInternetConnectionAvailable() && mFeedFmPlayer != null) {
            if (mFeedFmPlayer.getCurrentPlay() != null) {
                if (!mFeedFmPlayer.getCurrentPlay().getAudioFile().isLiked()) {
                    mFeedFmPlayer.like();
                    mImageViewBarLike.setImageResource(R.drawable.ic_music_like_active);
                } else {
                    mFeedFmPlayer.unlike();
                    mImageViewBarLike.setImageResource(R.drawable.ic_music_like);
                }
                initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Setting mSkipButtonPressed lets a skip-status change that follows the dislike show the
     * limited-skips dialog. Both icons are then redrawn from the audio file's flags.
     */
    @Optional @OnClick(R.id.image_view_bar_dislike) public void dislikeClick() {
        if (isInternetConnectionAvailable() && mFeedFmPlayer != null) {
            if (mFeedFmPlayer.getCurrentPlay() != null) {
                mSkipButtonPressed = true;
                if (!mFeedFmPlayer.getCurrentPlay().getAudioFile().isDisliked()) {
                    mFeedFmPlayer.dislike();
                    mImageViewBarDislike.setImageResource(R.drawable.ic_music_dislike_active);
                } else {
                    mFeedFmPlayer.unlike();
                    mImageViewBarDislike.setImageResource(R.drawable.ic_music_dislike);
                }
                initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * mStationChangedListener serves as the marker that registerListeners has run. All five fields
     * are set together there, so none of the removals gets a null listener.
     */
    private void unregisterListeners() {
        if (mFeedFmPlayer != null && mStationChangedListener != null) {
            mFeedFmPlayer.removeStationChangedListener(mStationChangedListener);
            mFeedFmPlayer.removePlayListener(mPlayListener);
            mFeedFmPlayer.removeStateListener(mStateListener);
            mFeedFmPlayer.removeSkipListener(mSkipListener);
            mFeedFmPlayer.removeLikeStatusChangeListener(mLikeStatusChangeListener);
        }
    }

    /**
     * Listeners are removed before the receiver, so the player cannot call back into this fragment
     * after it is destroyed.
     */
    @Override public void onDestroy() {
        unregisterListeners();
        LocalBroadcastManager.getInstance(getActivity())
            .unregisterReceiver(mFeedfmPlayerAvailableBroadcast);
        super.onDestroy();
    }
}
