/*
 * Turns a stored RealmVideo into a plain Video by copying every scalar field across and then
 * deriving a per-user watched flag. The flag is true only when the user whose index is saved in
 * the preferences appears in the record's list of users who watched it. The same record can
 * therefore map to watched for one user and unwatched for another. Only the single-argument map
 * does work; the other variants return null.
 */
package com.quamelia.coreapp.repository.video.mappers;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.RealmList;

public class RealmVideoToVideoMapper implements Mapper<RealmVideo, Video> {

    /**
     * Read on every mapping, so a change to the saved user index takes effect on the next map call
     * without rebuilding the mapper.
     */
    private SharedPreferences mPreferences;

    public RealmVideoToVideoMapper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @Override
    public Video map(RealmVideo from) {
        // The source must be non-null and, when managed, its Realm must still be open while this
        // runs.
        Video mappedVideo = new Video();

        // Every field written here has a matching setter call in VideoToRealmVideoMapper, so a
        // field added to one side needs adding to the other for a round trip to keep it.
        mappedVideo.setId(from.getId());
        mappedVideo.setBadgeType(from.getBadgeType());
        mappedVideo.setBrand(from.getBrand());
        mappedVideo.setContentType(from.getContentType());
        mappedVideo.setDate(from.getDate());
        mappedVideo.setDescription_De(from.getDescription_De());
        mappedVideo.setDescription_En(from.getDescription_En());
        mappedVideo.setDescription_Es(from.getDescription_Es());
        mappedVideo.setDescription_Fr(from.getDescription_Fr());
        mappedVideo.setDescription_It(from.getDescription_It());
        mappedVideo.setFourKVideoFilename_De(from.getFourKVideoFilename_De());
        mappedVideo.setFourKVideoFilename_En(from.getFourKVideoFilename_En());
        mappedVideo.setFourKVideoFilename_Es(from.getFourKVideoFilename_Es());
        mappedVideo.setFourKVideoFilename_Fr(from.getFourKVideoFilename_Fr());
        mappedVideo.setFourKVideoFilename_It(from.getFourKVideoFilename_It());
        mappedVideo.setHardwareType(from.getHardwareType());
        mappedVideo.setHiResThumbFilename(from.getHiResThumbFilename());
        mappedVideo.setHiResVideoFilename_De(from.getHiResVideoFilename_De());
        mappedVideo.setHiResVideoFilename_En(from.getHiResVideoFilename_En());
        mappedVideo.setHiResVideoFilename_Es(from.getHiResVideoFilename_Es());
        mappedVideo.setHiResVideoFilename_Fr(from.getHiResVideoFilename_Fr());
        mappedVideo.setHiResVideoFilename_It(from.getHiResVideoFilename_It());
        mappedVideo.setIsEnabled(from.isIsEnabled());
        mappedVideo.setKeywords(from.getKeywords());
        mappedVideo.setLengthInSeconds(from.getLengthInSeconds());
        mappedVideo.setLoResThumbFilename(from.getLoResThumbFileName());
        mappedVideo.setLoResVideoFilename_De(from.getLoResVideoFilename_De());
        mappedVideo.setLoResVideoFilename_En(from.getLoResVideoFilename_En());
        mappedVideo.setLoResVideoFilename_Fr(from.getLoResVideoFilename_Fr());
        mappedVideo.setLoResVideoFilename_Es(from.getLoResVideoFilename_Es());
        mappedVideo.setLoResVideoFilename_It(from.getLoResVideoFilename_It());
        mappedVideo.setModelName(from.getModelName());
        mappedVideo.setSubscriptionType(from.getSubscriptionType());
        mappedVideo.setThumbBaseUrl(from.getThumbBaseUrl());
        mappedVideo.setThumbLocalBaseUrl(from.getThumbLocalBaseUrl());
        mappedVideo.setThumbName(from.getThumbName());
        mappedVideo.setThumbUpdatedMillis(from.getThumbUpdatedMillis());
        mappedVideo.setTitle_De(from.getTitle_De());
        mappedVideo.setTitle_En(from.getTitle_En());
        mappedVideo.setTitle_Es(from.getTitle_Es());
        mappedVideo.setTitle_Fr(from.getTitle_Fr());
        mappedVideo.setTitle_It(from.getTitle_It());
        mappedVideo.setVideoOrder(from.getVideoOrder());
        mappedVideo.setVideoUpdatedMillis(from.getVideoUpdatedMillis());
        mappedVideo.setVideoBaseUrl(from.getVideoBaseUrl());

        // The watched list itself is not carried over; Video only gets the boolean for the current
        // user.
        boolean isVideoWatched = mapIsWatchedState(from.getIsWatchedUserList());
        mappedVideo.setIsWatched(isVideoWatched);

        return mappedVideo;
    }

    private boolean mapIsWatchedState(RealmList<RealmUser> usersWhoseWatchedVideo) {
        // Falls back to index 1 when no user index has been saved.
        int activeUserIndex = mPreferences.getInt("USER_INDEX", 1);
        // Linear scan comparing indices, stopping at the first match. Example: with saved index 3,
        // watchers indexed 1 and 3 return true, while watchers 1 and 2, or an empty list, return
        // false.
        for (RealmUser watchedVideoUser :
                usersWhoseWatchedVideo) {
            if (watchedVideoUser.getIndex() == activeUserIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Video map(RealmVideo from, Video to) {
        return null;
    }

    @Override
    public Video mapLight(RealmVideo from) {
        return null;
    }

    @Override
    public Video mapTwoLevelsLight(RealmVideo from) {
        return null;
    }

    @Override
    public Video mapOneLevel(RealmVideo from) {
        return null;
    }

}
