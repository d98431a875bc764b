/*
 * Stores and reads awards in Realm, opening an instance from the held configuration on each call
 * and closing it before returning. An added award is mapped onto a fresh RealmAward inside a
 * transaction, upserted, and then linked into its workout's awards list. Update reuses add, so
 * both paths assign ids and keep that list. Reads run a specification of the matching shape and
 * map every row through RealmAwardToAwardMapper before the Realm closes.
 */
package com.quamelia.coreapp.repository.awards;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.awards.mappers.AwardToRealmAwardMapper;
import com.quamelia.coreapp.repository.awards.mappers.RealmAwardToAwardMapper;
import com.quamelia.coreapp.repository.awards.specifications.RealmAwardSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The awards won. A new award (id -1) gets the next id; an added or updated award is put in the
 * awards list of its workout. Reads map the workout in full, with its awards.
 */
public class AwardsRealmRepository implements Repository<Award> {

    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmAward, Award> mRealmAwardToAwardMapper;

    public AwardsRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // The read mapper is built once and shared by every query.
        mRealmAwardToAwardMapper = new RealmAwardToAwardMapper();
    }

    @Override
    public void add(final Award item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // A negative id marks a new item: it gets the next id, on the caller's object too.
        if (item.getUniqueIdentifier() < 0) {
            Number maxId = realm.where(RealmAward.class).max("uniqueIdentifier");
            // With no stored award, max returns null and the first id is 0; a stored maximum of 12
            // gives 13.
            item.setUniqueIdentifier(maxId == null ? 0 : maxId.longValue() + 1);
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate returns the managed copy, and that copy is what the
                // workout's list is checked against; the contains check keeps a second add or an
                // update from listing the award twice.
                RealmAward award = realm.copyToRealmOrUpdate(new AwardToRealmAwardMapper(realm).map(item, new RealmAward()));
                // The award is listed by its workout, which is how a workout's awards are counted.
                if (award.getWorkout() != null && !award.getWorkout().getAwardsList().contains(award)) {
                    award.getWorkout().getAwardsList().add(award);
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Award> items) {
    }

    @Override
    public Award queryForFirst(Specification specification) {
        // A specification of any other shape throws ClassCastException.
        RealmAwardSpecification.UniqueResult uniqueResult = (RealmAwardSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmAward result = uniqueResult.toUniqueResult(realm);
        // No match gives null; the row is mapped before close, as a managed object cannot be read
        // after its Realm is closed.
        Award response = result == null ? null : mRealmAwardToAwardMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public Award queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Award queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<Award> query(Specification specification) {
        RealmAwardSpecification.MultipleResults multipleResults = (RealmAwardSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The results are live and tied to this Realm, so they are copied into a plain list before
        // it closes.
        RealmResults<RealmAward> results = multipleResults.toMultipleResults(realm);
        List<Award> response = new ArrayList<>();
        for (RealmAward result : results) {
            response.add(mRealmAwardToAwardMapper.map(result));
        }
        realm.close();
        return response;
    }

    @Override
    public List<Award> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Award> queryTwoLevelsLightQuery(Specification specification) {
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
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts every stored award, with no filter.
        long count = realm.where(RealmAward.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        RealmAwardSpecification.MultipleResults multipleResults = (RealmAwardSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The size of the specification's results.
        long count = multipleResults.toMultipleResults(realm).size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final Award item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes every row with the item's id; no match deletes nothing and raises no
                // error.
                realm.where(RealmAward.class).equalTo("uniqueIdentifier", item.getUniqueIdentifier())
                        .findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(Award item) {
        // Update goes through add: a negative id gets the next id, an existing id is overwritten,
        // and in both cases the award is listed by its workout.
        add(item);
    }
}
