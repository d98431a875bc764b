package com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Gives the player the URL of a video file and records that the current user watched it.
 */
public class VideoPlayerPresenter {

    private final Context mContext;
    private final Repository<Video> mVideoRepository;

    public VideoPlayerPresenter(Context context, Repository<Video> videoRepository) {
        mContext = context;
        mVideoRepository = videoRepository;
    }

    /**
     * The presigned URL of the file in the videos bucket. The host and the bucket are the settings
     * video_host and video_bucket. The SDK signs no request made with anonymous credentials, so
     * the URL carries no signature and expirationHours sets no limit on it.
     */
    public String buildVideoSingedUrl(String fileName, int expirationHours) {
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials());
        s3Client.setEndpoint(mContext.getString(R.string.video_host));
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        Date expiration = new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(expirationHours));
        return s3Client.generatePresignedUrl(mContext.getString(R.string.video_bucket), fileName, expiration).toString();
    }

    /**
     * The repository's mapper adds the active user to the video's watched list.
     */
    public void saveVideoIsWatchedStateInDatabase(Video video) {
        video.setIsWatched(true);
        mVideoRepository.update(video);
    }
}
