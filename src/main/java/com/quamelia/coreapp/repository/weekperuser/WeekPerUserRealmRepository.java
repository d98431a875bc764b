/*
 * Realm-backed repository for per-user week entries. Each operation opens a Realm from the stored
 * configuration, runs one query or write transaction and closes it. Specification arguments are
 * cast to the RealmWeekPerUserSpecification variant each method expects. Writes go through add,
 * which assigns an id and converts the domain entry with a new mapper inside the transaction;
 * update reuses add.
 */
package com.quamelia.coreapp.repository.weekperuser;

import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.weekperuser.mappers.RealmWeekPerUserToWeekPerUserMapper;
import com.quamelia.coreapp.repository.weekperuser.mappers.WeekPerUserToRealmWeekPerUserMapper;
import com.quamelia.coreapp.repository.weekperuser.specifications.RealmWeekPerUserSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class WeekPerUserRealmRepository implements Repository<WeekPerUser> {
    public static final String TAG = WeekRealmRepository.class.getSimpleName();

    private final RealmConfiguration mRealmConfiguration;
    /**
     * Created once and reused for every query result.
     */
    private final Mapper<RealmWeekPerUser, WeekPerUser> mRealmWeekPerUserMapper;

    public WeekPerUserRealmRepository(RealmConfiguration realmConfiguration) {
        this.mRealmConfiguration = realmConfiguration;
        this.mRealmWeekPerUserMapper = new RealmWeekPerUserToWeekPerUserMapper();
    }

    @Override
    public void add(final WeekPerUser item) {
        // Opened before the id is built because the max lookup needs it; the finally block closes
        // it even if the transaction throws.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // The id is written back into the caller's item, so after add the domain object carries
        // its stored id.
        item.setUniqueIdentifier(buildItemId(realm, item));
        final Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The mapper gets the Realm that runs the transaction, which is what lets it
                // resolve related stored objects.
                final Mapper<WeekPerUser, RealmWeekPerUser> realmWeekPerUserMapper = new WeekPerUserToRealmWeekPerUserMapper(realm);
                RealmWeekPerUser realmWeekPerUser = new RealmWeekPerUser();
                realmWeekPerUserMapper.map(item, realmWeekPerUser);
                // Inserts, or replaces the stored object with the same primary key, which is why
                // update can simply call add.
                realm.copyToRealmOrUpdate(realmWeekPerUser);
            }
        };
        realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<WeekPerUser> parameters) {
    }

    // Keeps an existing id, otherwise uses the next one after the current maximum
    private long buildItemId(Realm realm, WeekPerUser weekPerUser) {

        final long uniqueIdentifier = weekPerUser.getUniqueIdentifier();
        // Any non-negative id counts as already assigned; for example -1 falls through to the max
        // lookup.
        if (uniqueIdentifier > -1) {
            return uniqueIdentifier;
        }

        Number currentMax = realm.where(RealmWeekPerUser.class).max("uniqueIdentifier");
        // With stored ids 0 to 4 the max is 4 and the new id is 5; an empty table makes max return
        // null and the first id 0.
        return currentMax != null ? (currentMax.longValue() + 1) : 0;
    }

    @Override
    public void update(WeekPerUser newItem) {
        // An item that already has an id keeps it and overwrites the stored entry.
        add(newItem);
    }

    @Override
    public List<WeekPerUser> query(Specification filter) {
        return null;
    }

    @Override
    public WeekPerUser queryForFirst(Specification filter) {
        // A filter of any other specification type throws ClassCastException.
        final RealmWeekPerUserSpecification.UniqueResult uniqueResultSpec = (RealmWeekPerUserSpecification.UniqueResult) filter;
        WeekPerUser weekPerUser = null;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        final RealmWeekPerUser realmWeekPerUser = uniqueResultSpec.toUniqueResult(realm);
        if (realmWeekPerUser != null) {
            // Full-depth mapping, unlike queryForFirstOneLevel, which uses mapOneLevel.
            weekPerUser = mRealmWeekPerUserMapper.map(realmWeekPerUser);
        }
        // Closed only after mapping, because managed objects can no longer be read once their
        // Realm is closed.
        realm.close();
        return weekPerUser;
    }

    @Override
    public WeekPerUser queryForFirstOneLevel(Specification filter) {
        final RealmWeekPerUserSpecification.UniqueResult uniqueResultSpec = (RealmWeekPerUserSpecification.UniqueResult) filter;
        WeekPerUser weekPerUser = null;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        final RealmWeekPerUser realmWeekPerUser = uniqueResultSpec.toUniqueResult(realm);
        if (realmWeekPerUser != null) {
            weekPerUser = mRealmWeekPerUserMapper.mapOneLevel(realmWeekPerUser);
        }
        realm.close();
        return weekPerUser;
    }

    @Override
    public WeekPerUser queryForFirstLightQuery(Specification filter) {
        return null;
    }

    @Override
    public List<WeekPerUser> queryOneLevel(Specification filter) {
        return null;
    }


    @Override
    public List<WeekPerUser> queryTwoLevelsLightQuery(Specification filter) {
        return null;
    }

    @Override
    public void remove(Specification filter) {
    }

    @Override
    public void remove(WeekPerUser weekPerUser) {
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        // The specification runs its own query against the open Realm, and its Number is returned
        // unchanged.
        final RealmWeekPerUserSpecification.MaxValue maxValueSpec = (RealmWeekPerUserSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        final Number maxValue = maxValueSpec.maxValue(realm);
        realm.close();
        return maxValue;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts every stored entry, across all users and weeks.
        long count = realm.where(RealmWeekPerUser.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        // The count is whatever the MaxValue specification's maxValue returns, narrowed to int and
        // then widened to long.
        final RealmWeekPerUserSpecification.MaxValue maxValueSpec = (RealmWeekPerUserSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        long count = maxValueSpec.maxValue(realm).intValue();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object parameters) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        // The specification decides the result with its own query; the Realm is closed before it
        // is returned.
        final RealmWeekPerUserSpecification.BooleanResult booleanResultSpec = (RealmWeekPerUserSpecification.BooleanResult) specification;
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        final boolean result = booleanResultSpec.booleanResult(realm);
        realm.close();
        return result;
    }

}
