/*
 * Stores and reads Video objects in Realm, opening an instance from the held configuration for
 * each call and closing it before returning. Writes fill an unmanaged RealmVideo inside a
 * transaction and insert or update it. Reads run a specification and convert each managed result
 * with a shared mapper that uses the preferences for the watched flag. Members other than add,
 * update, query and queryForFirst do nothing or return null, zero or false.
 */
package com.quamelia.coreapp.repository.video;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;
import com.quamelia.coreapp.repository.video.mappers.RealmVideoToVideoMapper;
import com.quamelia.coreapp.repository.video.mappers.VideoToRealmVideoMapper;
import com.quamelia.coreapp.repository.video.specifications.RealmVideoSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class VideoRealmRepository implements Repository<Video> {

    private final RealmConfiguration mRealmConfiguration;
    /**
     * Built once and reused by every read; it holds only the preferences, not a Realm.
     */
    private final Mapper<RealmVideo, Video> mRealmVideoToVideoMapper;

    public VideoRealmRepository(RealmConfiguration realmConfiguration, SharedPreferences preferences) {
        mRealmConfiguration = realmConfiguration;
        mRealmVideoToVideoMapper = new RealmVideoToVideoMapper(preferences);
    }

    @Override
    public void add(final Video item) {
        // Each call gets its own instance, closed in the finally block even when the transaction
        // throws.
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Created inside the transaction so its lookups of the active user and the stored
                // video use the same Realm that performs the write.
                VideoToRealmVideoMapper videoToRealmVideoMapper = new VideoToRealmVideoMapper(realm);
                RealmVideo realmVideo = new RealmVideo();
                videoToRealmVideoMapper.map(item, realmVideo);
                // Inserts the record or replaces a stored one with the same primary key, so
                // repeated adds of one video keep one row.
                realm.copyToRealmOrUpdate(realmVideo);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Video> items) {

    }

    @Override
    public void remove(Video item) {

    }

    @Override
    public void remove(Specification sepecification) {

    }

    @Override
    public void update(Video item) {
        // Because add upserts, updating a video that is not stored yet inserts it.
        add(item);
    }

    @Override
    public List<Video> query(Specification specification) {
        // The specification must be a multiple-results Realm video specification; any other type
        // fails here with a ClassCastException.
        RealmVideoSpecification.MultipleResults multipleResultSpecification = (RealmVideoSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmVideo> query = multipleResultSpecification.toMultipleResults(realm);
        List<Video> mappedVideoList = new ArrayList<>();

        // Each result is mapped while the Realm is still open, because managed objects cannot be
        // read after the instance is closed.
        for (RealmVideo realmVideo : query) {
            Video mappedVideo = mRealmVideoToVideoMapper.map(realmVideo);
            mappedVideoList.add(mappedVideo);
        }
        realm.close();
        return mappedVideoList;
    }

    @Override
    public List<Video> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Video> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Video queryForFirst(Specification specification) {
        RealmVideoSpecification.UniqueResult uniqueResultSpecification = (RealmVideoSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmVideo query = uniqueResultSpecification.toUniqueResult(realm);

        Video mappedVideo = null;
        // A specification that matches nothing yields null rather than an empty Video.
        if (query != null) {
            mappedVideo = mRealmVideoToVideoMapper.map(query);
        }
        realm.close();
        return mappedVideo;
    }

    @Override
    public Video queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Video queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public long getCountByInitialDayType(Object object) {
        return 0;
    }
}
