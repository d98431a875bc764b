/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import java.util.ArrayList;
import java.util.List;

public class FeedAudioPlayer {

    public enum State {
        WAITING_FOR_ITEM, READY_TO_PLAY, PLAYING, PAUSED, STALLED
    }

    /** How many skips a station allows before the next song has to be heard. */
    private static final int SKIPS_PER_STATION = 3;
    private static final long TICK_MILLIS = 1000;

    private final List<Station> mStations = StationCatalog.stations();
    private final List<StationChangedListener> mStationChangedListeners = new ArrayList<>();
    private final List<PlayListener> mPlayListeners = new ArrayList<>();
    private final List<StateListener> mStateListeners = new ArrayList<>();
    private final List<SkipListener> mSkipListeners = new ArrayList<>();
    private final List<LikeStatusChangeListener> mLikeStatusChangeListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsedSeconds += TICK_MILLIS / 1000f;
            float total = mCurrentPlay.getAudioFile().getDurationInSeconds();
            if (mElapsedSeconds >= total) {
                nextSong();
            } else {
                for (PlayListener listener : new ArrayList<>(mPlayListeners)) {
                    listener.onProgressUpdate(mCurrentPlay, mElapsedSeconds, total);
                }
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    private Station mActiveStation = mStations.get(0);
    private int mSongIndex = -1;
    private int mSkipsLeft = SKIPS_PER_STATION;
    private Play mCurrentPlay;
    private float mElapsedSeconds;
    private State mState = State.READY_TO_PLAY;

    FeedAudioPlayer() {
    }

    public List<Station> getStationList() {
        return mStations;
    }

    public Station getActiveStation() {
        return mActiveStation;
    }

    /** A new station starts from its first song; playback goes on if it was playing. */
    public void setActiveStation(Station station) {
        if (station.getId().equals(mActiveStation.getId())) {
            return;
        }
        boolean wasPlaying = mState == State.PLAYING;
        stopTicking();
        mActiveStation = station;
        mSongIndex = -1;
        mSkipsLeft = SKIPS_PER_STATION;
        mCurrentPlay = null;
        for (StationChangedListener listener : new ArrayList<>(mStationChangedListeners)) {
            listener.onStationChanged(station);
        }
        setState(State.READY_TO_PLAY);
        if (wasPlaying) {
            play();
        }
    }

    public Play getCurrentPlay() {
        return mCurrentPlay;
    }

    public State getState() {
        return mState;
    }

    public boolean canSkip() {
        return mSkipsLeft > 0;
    }

    public void prepareStations() {
    }

    /** Queues the active station's first song, ready to play, unless a song is already there. */
    public void prepareToPlay(final MusicQueuedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentPlay == null) {
                    mSongIndex = 0;
                    mCurrentPlay = new Play(mActiveStation.getSongs().get(0));
                    mElapsedSeconds = 0;
                }
                listener.onMusicQueued();
            }
        });
    }

    public void play() {
        if (mState == State.PLAYING) {
            return;
        }
        if (mCurrentPlay == null) {
            nextSong();
            return;
        }
        setState(State.PLAYING);
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    public void pause() {
        if (mState == State.PLAYING) {
            stopTicking();
            setState(State.PAUSED);
        }
    }

    public void stop() {
        stopTicking();
        mCurrentPlay = null;
        setState(State.READY_TO_PLAY);
    }

    public void skip() {
        boolean allowed = canSkip();
        if (allowed) {
            mSkipsLeft--;
            nextSong();
        }
        for (SkipListener listener : new ArrayList<>(mSkipListeners)) {
            listener.requestCompleted(allowed);
        }
    }

    public void like() {
        setLike(true, false);
    }

    public void unlike() {
        setLike(false, false);
    }

    public void dislike() {
        setLike(false, true);
    }

    private void setLike(boolean liked, boolean disliked) {
        if (mCurrentPlay == null) {
            return;
        }
        AudioFile audioFile = mCurrentPlay.getAudioFile();
        audioFile.setLikeStatus(liked, disliked);
        for (LikeStatusChangeListener listener : new ArrayList<>(mLikeStatusChangeListeners)) {
            listener.onLikeStatusChanged(audioFile);
        }
        if (disliked) {
            skip();
        }
    }

    public void setArtwork(Bitmap bitmap) {
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
    }

    /**
     * The volume argument is ignored in this stub, unlike feed.fm's player, where it sets the
     * playback volume.
     */
    public void setVolume(float volume) {
    }

    public void addStationChangedListener(StationChangedListener listener) {
        mStationChangedListeners.add(listener);
    }

    public void addPlayListener(PlayListener listener) {
        mPlayListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        mStateListeners.add(listener);
    }

    public void addSkipListener(SkipListener listener) {
        mSkipListeners.add(listener);
    }

    public void addLikeStatusChangeListener(LikeStatusChangeListener listener) {
        mLikeStatusChangeListeners.add(listener);
    }

    public void removeStationChangedListener(StationChangedListener listener) {
        mStationChangedListeners.remove(listener);
    }

    public void removePlayListener(PlayListener listener) {
        mPlayListeners.remove(listener);
    }

    public void removeStateListener(StateListener listener) {
        mStateListeners.remove(listener);
    }

    public void removeSkipListener(SkipListener listener) {
        mSkipListeners.remove(listener);
    }

    public void removeLikeStatusChangeListener(LikeStatusChangeListener listener) {
        mLikeStatusChangeListeners.remove(listener);
    }

    private void nextSong() {
        stopTicking();
        List<AudioFile> songs = mActiveStation.getSongs();
        mSongIndex = (mSongIndex + 1) % songs.size();
        mCurrentPlay = new Play(songs.get(mSongIndex));
        mElapsedSeconds = 0;
        setState(State.PLAYING);
        for (PlayListener listener : new ArrayList<>(mPlayListeners)) {
            listener.onPlayStarted(mCurrentPlay);
            listener.onSkipStatusChanged(canSkip());
        }
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    private void stopTicking() {
        mHandler.removeCallbacks(mTick);
    }

    private void setState(State state) {
        mState = state;
        for (StateListener listener : new ArrayList<>(mStateListeners)) {
            listener.onStateChanged(state);
        }
    }

    public interface AvailabilityListener {
        void onPlayerAvailable(FeedAudioPlayer player);

        void onPlayerUnavailable(Exception exception);
    }

    public interface StationChangedListener {
        void onStationChanged(Station station);
    }

    public interface PlayListener {
        void onSkipStatusChanged(boolean canSkip);

        void onPlayStarted(Play play);

        void onProgressUpdate(Play play, float elapsedSeconds, float totalSeconds);
    }

    public interface StateListener {
        void onStateChanged(State state);
    }

    public interface SkipListener {
        void requestCompleted(boolean success);
    }

    public interface LikeStatusChangeListener {
        void onLikeStatusChanged(AudioFile audioFile);
    }

    public interface MusicQueuedListener {
        void onMusicQueued();
    }
}
