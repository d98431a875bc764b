/*
 * Copies a plain Video onto a RealmVideo record and rebuilds that record's list of users who
 * watched it. The Realm given at construction is queried for the active user and for the already
 * stored copy of the video. The rebuilt list therefore keeps other users' watched state and only
 * adds or drops the active user according to the Video's watched flag. The repository calls it
 * inside its transaction and then writes the result. Only the two-argument map does work; the
 * other variants return null.
 */
package com.quamelia.coreapp.repository.video.mappers;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;
import io.realm.RealmList;

public class VideoToRealmVideoMapper implements Mapper<Video, RealmVideo> {

    /**
     * Must stay open for as long as map is being called, since each call runs two queries against
     * it.
     */
    private Realm mRealm;

    public VideoToRealmVideoMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmVideo map(Video from) {
        return null;
    }

    @Override
    public RealmVideo map(Video from, RealmVideo to) {

        // The target must be non-null; it is filled in place and returned, so the caller's object
        // and the result are the same instance.
        to.setId(from.getId());
        to.setBadgeType(from.getBadgeType());
        to.setBrand(from.getBrand());
        to.setContentType(from.getContentType());
        to.setDate(from.getDate());
        to.setDescription_De(from.getDescription_De());
        to.setDescription_En(from.getDescription_En());
        to.setDescription_Es(from.getDescription_Es());
        to.setDescription_Fr(from.getDescription_Fr());
        to.setDescription_It(from.getDescription_It());
        to.setFourKVideoFilename_De(from.getFourKVideoFilename_De());
        to.setFourKVideoFilename_En(from.getFourKVideoFilename_En());
        to.setFourKVideoFilename_Es(from.getFourKVideoFilename_Es());
        to.setFourKVideoFilename_Fr(from.getFourKVideoFilename_Fr());
        to.setFourKVideoFilename_It(from.getFourKVideoFilename_It());
        to.setHardwareType(from.getHardwareType());
        to.setHiResThumbFilename(from.getHiResThumbFilename());
        to.setHiResVideoFilename_De(from.getHiResVideoFilename_De());
        to.setHiResVideoFilename_En(from.getHiResVideoFilename_En());
        to.setHiResVideoFilename_Es(from.getHiResVideoFilename_Es());
        to.setHiResVideoFilename_Fr(from.getHiResVideoFilename_Fr());
        to.setHiResVideoFilename_It(from.getHiResVideoFilename_It());
        to.setIsEnabled(from.isIsEnabled());
        to.setKeywords(from.getKeywords());
        to.setLengthInSeconds(from.getLengthInSeconds());
        to.setLoResThumbFilename(from.getLoResThumbFileName());
        to.setLoResVideoFilename_De(from.getLoResVideoFilename_De());
        to.setLoResVideoFilename_En(from.getLoResVideoFilename_En());
        to.setLoResVideoFilename_Fr(from.getLoResVideoFilename_Fr());
        to.setLoResVideoFilename_Es(from.getLoResVideoFilename_Es());
        to.setLoResVideoFilename_It(from.getLoResVideoFilename_It());
        to.setModelName(from.getModelName());
        to.setSubscriptionType(from.getSubscriptionType());
        to.setThumbBaseUrl(from.getThumbBaseUrl());
        to.setThumbLocalBaseUrl(from.getThumbLocalBaseUrl());
        to.setThumbName(from.getThumbName());
        to.setThumbUpdatedMillis(from.getThumbUpdatedMillis());
        to.setTitle_De(from.getTitle_De());
        to.setTitle_En(from.getTitle_En());
        to.setTitle_Es(from.getTitle_Es());
        to.setTitle_Fr(from.getTitle_Fr());
        to.setTitle_It(from.getTitle_It());
        to.setVideoOrder(from.getVideoOrder());
        to.setVideoUpdatedMillis(from.getVideoUpdatedMillis());
        to.setVideoBaseUrl(from.getVideoBaseUrl());

        // Replaces the whole list on the target rather than merging, so the list built below is
        // the complete new watched state.
        RealmList<RealmUser> usersWhoseWatchedThisVideoList = mapUserIsWatchedList(from);
        to.setIsWatchedUserList(usersWhoseWatchedThisVideoList);
        return to;
    }

    private RealmList<RealmUser> mapUserIsWatchedList(Video from) {

        // Starts empty, so a video not yet stored begins with at most the active user.
        RealmList<RealmUser> realmUserList = new RealmList<>();

        // When several users are flagged active, the first one returned is treated as the active
        // user; when none is, the result is null.
        RealmUser activeUser = mRealm.where(RealmUser.class)
                .equalTo("isActive", true)
                .findFirst();

        // Null when this id has not been stored yet, as on the first add of a video.
        RealmVideo realmVideo = mRealm.where(RealmVideo.class)
                .equalTo("id", from.getId())
                .findFirst();

        // The other users who watched the video stay in its list; only the active user is added
        // or taken out. Users are compared by index.
        if (realmVideo != null) {
            for (RealmUser realmUser : realmVideo.getIsWatchedUserList()) {
                if (activeUser == null || realmUser.getIndex() != activeUser.getIndex()) {
                    realmUserList.add(realmUser);
                }
            }
        }
        // Example: stored watchers are indexed 1 and 2, and the active user is 2. A Video marked
        // watched gives 1 and 2, and one marked unwatched gives only 1. With no stored video and
        // the flag set, the list holds only 2.
        if (from.isIsWatched() && activeUser != null) {
            realmUserList.add(activeUser);
        }

        return realmUserList;
    }

    @Override
    public RealmVideo mapLight(Video from) {
        return null;
    }

    @Override
    public RealmVideo mapTwoLevelsLight(Video from) {
        return null;
    }

    @Override
    public RealmVideo mapOneLevel(Video from) {
        return null;
    }

}
