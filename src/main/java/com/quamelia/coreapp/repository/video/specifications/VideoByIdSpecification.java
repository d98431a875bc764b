package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;

/**
 * The stored video with this id. Null when there is none.
 */
public class VideoByIdSpecification implements RealmVideoSpecification.UniqueResult {

    private String mId;

    public VideoByIdSpecification(String id) {
        mId = id;
    }

    @Override
    public RealmVideo toUniqueResult(Realm realm) {
        return realm.where(RealmVideo.class).equalTo("id", mId).findFirst();
    }
}
