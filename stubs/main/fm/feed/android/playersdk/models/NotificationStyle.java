/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk.models;

/** How the player's notification looks: icons, colour, layouts and the ids of their views. */
public class NotificationStyle {

    private int smallIcon;
    private int playIcon;
    private int pauseIcon;
    private int skipIcon;
    private int color;
    private int mediaImageId;
    private int progressId;
    private int dislikeButtonId;
    private int likeButtonId;
    private int playPauseButtonId;
    private int skipButtonId;
    private int trackTextId;
    private int artistTextId;
    private int releaseTextId;
    private int thumbsUpIcon;
    private int thumbsUpOnIcon;
    private int thumbsDownIcon;
    private int thumbsDownOnIcon;
    private String packageName;
    private int bigContentView;
    private int contentView;

    public NotificationStyle setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NotificationStyle setPlayIcon(int playIcon) {
        this.playIcon = playIcon;
        return this;
    }

    public NotificationStyle setPauseIcon(int pauseIcon) {
        this.pauseIcon = pauseIcon;
        return this;
    }

    public NotificationStyle setSkipIcon(int skipIcon) {
        this.skipIcon = skipIcon;
        return this;
    }

    public NotificationStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public NotificationStyle setMediaImageId(int mediaImageId) {
        this.mediaImageId = mediaImageId;
        return this;
    }

    public NotificationStyle setProgressId(int progressId) {
        this.progressId = progressId;
        return this;
    }

    public NotificationStyle setDislikeButtonId(int dislikeButtonId) {
        this.dislikeButtonId = dislikeButtonId;
        return this;
    }

    public NotificationStyle setLikeButtonId(int likeButtonId) {
        this.likeButtonId = likeButtonId;
        return this;
    }

    public NotificationStyle setPlayPauseButtonId(int playPauseButtonId) {
        this.playPauseButtonId = playPauseButtonId;
        return this;
    }

    public NotificationStyle setSkipButtonId(int skipButtonId) {
        this.skipButtonId = skipButtonId;
        return this;
    }

    public NotificationStyle setTrackTextId(int trackTextId) {
        this.trackTextId = trackTextId;
        return this;
    }

    public NotificationStyle setArtistTextId(int artistTextId) {
        this.artistTextId = artistTextId;
        return this;
    }

    public NotificationStyle setReleaseTextId(int releaseTextId) {
        this.releaseTextId = releaseTextId;
        return this;
    }

    public NotificationStyle setThumbsUpIcons(int icon, int onIcon) {
        this.thumbsUpIcon = icon;
        this.thumbsUpOnIcon = onIcon;
        return this;
    }

    public NotificationStyle setThumbsDownIcons(int icon, int onIcon) {
        this.thumbsDownIcon = icon;
        this.thumbsDownOnIcon = onIcon;
        return this;
    }

    public NotificationStyle setBigContentView(String packageName, int layout) {
        this.packageName = packageName;
        this.bigContentView = layout;
        return this;
    }

    public NotificationStyle setContentView(String packageName, int layout) {
        this.packageName = packageName;
        this.contentView = layout;
        return this;
    }
}
