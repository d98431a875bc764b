/*
 * Stores and reads achievements in Realm, opening an instance from the held configuration on each
 * call and closing it before returning. Writes map the domain object onto a fresh RealmAchievement
 * inside a transaction and upsert it. Reads run a specification of the matching shape against the
 * open Realm and copy every row into a domain Achievement before closing. Only add of one item,
 * queryForFirst, query, getCount with a specification, remove of one item and update touch the
 * database; the other members have empty bodies or return null, false or zero.
 */
package com.quamelia.coreapp.repository.achievements;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.achievements.mappers.AchievementToRealmAchievementMapper;
import com.quamelia.coreapp.repository.achievements.mappers.RealmAchievementToAchievementMapper;
import com.quamelia.coreapp.repository.achievements.specifications.RealmAchievementSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly goals reached. A new achievement (id -1) gets the next id.
 */
public class AchievementRealmRepository implements Repository<Achievement> {

    private final RealmConfiguration mRealmConfiguration;
    /**
     * The read mapper holds no fields, so one instance serves every query.
     */
    private final Mapper<RealmAchievement, Achievement> mRealmAchievementToAchievementMapper;

    public AchievementRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmAchievementToAchievementMapper = new RealmAchievementToAchievementMapper();
    }

    @Override
    public void add(final Achievement item) {
        // Each call gets its own Realm, released in the finally block even when the transaction
        // throws.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // A negative id marks a new item: it gets the next id, on the caller's object too.
        if (item.getUniqueIdentifier() < 0) {
            Number maxId = realm.where(RealmAchievement.class).max("uniqueIdentifier");
            // With no stored achievement, max returns null and the first id is 0; a stored maximum
            // of 7 gives 8.
            item.setUniqueIdentifier(maxId == null ? 0 : maxId.longValue() + 1);
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate needs a primary key on RealmAchievement and overwrites the
                // stored row with the same key; the mapper gets the transaction's Realm for the
                // related objects.
                realm.copyToRealmOrUpdate(new AchievementToRealmAchievementMapper(realm).map(item, new RealmAchievement()));
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Achievement> items) {
    }

    @Override
    public Achievement queryForFirst(Specification specification) {
        // A specification of any other shape throws ClassCastException here.
        RealmAchievementSpecification.UniqueResult uniqueResult = (RealmAchievementSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmAchievement result = uniqueResult.toUniqueResult(realm);
        // No match gives null; mapping happens before close because a managed object cannot be
        // read once its Realm is closed.
        Achievement response = result == null ? null : mRealmAchievementToAchievementMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public Achievement queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Achievement queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<Achievement> query(Specification specification) {
        RealmAchievementSpecification.MultipleResults multipleResults = (RealmAchievementSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The results are live and tied to this Realm, so they are copied into a plain list before
        // it closes.
        RealmResults<RealmAchievement> results = multipleResults.toMultipleResults(realm);
        List<Achievement> response = new ArrayList<>();
        for (RealmAchievement result : results) {
            response.add(mRealmAchievementToAchievementMapper.map(result));
        }
        realm.close();
        return response;
    }

    @Override
    public List<Achievement> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Achievement> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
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
    public long getCount() {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        RealmAchievementSpecification.MultipleResults multipleResults = (RealmAchievementSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts the rows of the specification's results; the no-argument getCount does not query.
        long count = multipleResults.toMultipleResults(realm).size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final Achievement item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An item with no stored match leaves the database unchanged and raises no error.
                RealmAchievement stored = realm.where(RealmAchievement.class)
                        .equalTo("uniqueIdentifier", item.getUniqueIdentifier())
                        .findFirst();
                if (stored != null) {
                    stored.deleteFromRealm();
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final Achievement item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The same upsert as add but with no id assignment, so an item with a negative id
                // is written under that id.
                realm.copyToRealmOrUpdate(new AchievementToRealmAchievementMapper(realm).map(item, new RealmAchievement()));
            }
        });
        } finally {
            realm.close();
        }
    }
}
