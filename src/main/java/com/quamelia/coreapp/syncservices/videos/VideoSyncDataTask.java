package com.quamelia.coreapp.syncservices.videos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.VideoByIdSpecification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Brings the video catalog from the video host into the database, off the main thread.
 *
 * The catalog is the file catalog.json in the bucket video_bucket at video_host, read with the
 * same S3 client and anonymous credentials as the video player. It is a JSON array of videos whose
 * fields are those of Video (id, title_En, subscriptionType "Free" or "Premium", badgeType,
 * videoOrder, hiResVideoFilename_En, hiResThumbFilename, thumbName, videoUpdatedMillis,
 * thumbUpdatedMillis, ...). An empty thumbName means the thumbnail is the object
 * hiResThumbFilename of the bucket, which is saved under that name in the app's files directory.
 *
 * Only videos updated (video or thumbnail) after VIDEOS_LAST_UPDATE_DATE_KEY are stored, keeping
 * the current user's watched state, and VIDEO_SYNC_DATA_FINISHED is sent when any was stored. A
 * failed fetch stores nothing.
 */
public class VideoSyncDataTask extends AsyncTask<Void, Void, Boolean> {

    public static final String VIDEO_SYNC_DATA_FINISHED = "com.quamelia.coreapp.VIDEO_SYNC_DATA_FINISHED";
    private static final String CATALOG_FILE = "catalog.json";

    private final Context mContext;
    private final Repository<Video> mVideoRepository;
    private final SharedPreferences mPreferences;

    public VideoSyncDataTask(Context context, Repository<Video> videoRepository) {
        mContext = context.getApplicationContext();
        mVideoRepository = videoRepository;
        mPreferences = mContext.getSharedPreferences(Preferences.CORE_APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials());
        s3Client.setEndpoint(mContext.getString(R.string.video_host));
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        String bucket = mContext.getString(R.string.video_bucket);
        long lastUpdate = Long.parseLong(mPreferences.getString(Preferences.VIDEOS_LAST_UPDATE_DATE_KEY, Preferences.VIDEOS_DEFAULT_DATE));
        long newestUpdate = lastUpdate;
        List<Video> updatedVideos = new ArrayList<>();
        try (InputStream input = s3Client.getObject(bucket, CATALOG_FILE).getObjectContent()) {
            for (Video video : new Gson().fromJson(new InputStreamReader(input, "UTF-8"), Video[].class)) {
                long updated = Math.max(video.getVideoUpdatedMillis(), video.getThumbUpdatedMillis());
                if (updated > lastUpdate) {
                    if (video.getThumbUpdatedMillis() > lastUpdate && video.getThumbName().isEmpty()) {
                        saveThumbnail(s3Client, bucket, video.getHiResThumbFilename());
                    }
                    updatedVideos.add(video);
                    newestUpdate = Math.max(newestUpdate, updated);
                }
            }
        } catch (AmazonClientException | JsonParseException | IOException e) {
            return false;
        }
        for (Video video : updatedVideos) {
            Video storedVideo = mVideoRepository.queryForFirst(new VideoByIdSpecification(video.getId()));
            video.setIsWatched(storedVideo != null && storedVideo.isIsWatched());
            mVideoRepository.add(video);
        }
        mPreferences.edit().putString(Preferences.VIDEOS_LAST_UPDATE_DATE_KEY, String.valueOf(newestUpdate)).apply();
        return !updatedVideos.isEmpty();
    }

    private void saveThumbnail(AmazonS3Client s3Client, String bucket, String fileName) throws IOException {
        try (InputStream input = s3Client.getObject(bucket, fileName).getObjectContent();
             OutputStream output = new FileOutputStream(new File(mContext.getFilesDir(), fileName))) {
            byte[] buffer = new byte[8192];
            for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                output.write(buffer, 0, read);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean videosStored) {
        if (videosStored) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(VIDEO_SYNC_DATA_FINISHED));
        }
    }
}
