/*
 * Stores and reads Week objects in a Realm database. Each method that touches storage opens a
 * Realm from the shared configuration, does its work and closes it before returning, so the
 * returned Weeks are plain objects mapped out before the close. Reads take a specification that is
 * cast to the matching RealmWeekSpecification variant (MultipleResults, UniqueResult, MaxValue or
 * BooleanResult). They map each RealmWeek through RealmWeekToWeekMapper at the depth the method
 * names. Writes go through add, which allocates an identifier and copies a mapped RealmWeek inside
 * a transaction; update makes the same call.
 */
package com.quamelia.coreapp.repository.week;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.week.mappers.RealmWeekToWeekMapper;
import com.quamelia.coreapp.repository.week.mappers.WeekToRealmWeekMapper;
import com.quamelia.coreapp.repository.week.specifications.RealmWeekSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class WeekRealmRepository implements Repository<Week> {

    public static final String TAG = "WeekRealmRepository";
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmWeek, Week> mRealmWeekWeekMapper;

    public WeekRealmRepository(RealmConfiguration realmConfiguration, SharedPreferences sharedPreferences) {
        mRealmConfiguration = realmConfiguration;
        // The reading mapper is built once and shared by all queries, while the writing mapper
        // needs the transaction's Realm and is created inside add.
        mRealmWeekWeekMapper = new RealmWeekToWeekMapper(sharedPreferences);
    }

    @Override
    public void add(Iterable<Week> items) {

    }

    @Override
    public void add(final Week item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // The identifier is set on the caller's Week before the write, so the caller sees the
        // allocated value afterwards.
        item.setUniqueIdentifier(buildItemId(realm, item));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                Mapper<Week, RealmWeek> weekMapper = new WeekToRealmWeekMapper(realm1);
                RealmWeek realmWeek = new RealmWeek();
                weekMapper.map(item, realmWeek);
                // copyToRealmOrUpdate replaces a stored week with the same primary key instead of
                // adding a second one, which is what lets update reuse add.
                realm1.copyToRealmOrUpdate(realmWeek);
            }
        });
        } finally {
            // Closing in finally releases the Realm even when the transaction throws;
            // executeTransaction cancels the write on failure.
            realm.close();
        }
    }

    /**
     * An identifier of 0 or more is kept; any negative one is replaced by one past the highest
     * stored uniqueIdentifier, or by 0 when no week is stored. Example: a stored maximum of 7
     * gives 8.
     */
    private long buildItemId(Realm realm, Week item) {
        if (item.getUniqueIdentifier() > -1) {
            return item.getUniqueIdentifier();
        }
        Number item_id = realm.where(RealmWeek.class).max("uniqueIdentifier");
        if (item_id != null) {
            item_id = item_id.longValue() + 1;
        } else {
            item_id = 0L;
        }
        return (long) item_id;
    }

    @Override
    public void update(Week item) {
        // update is an upsert: a Week with an identifier of 0 or more overwrites the stored
        // record, and a negative one is added as a new week.
        add(item);
    }

    @Override
    public void remove(Week item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public List<Week> query(Specification specification) {
        // Any specification that is not a MultipleResults variant throws ClassCastException here.
        RealmWeekSpecification.MultipleResults multipleResults = (RealmWeekSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWeek> realmWeeks = multipleResults.toMultipleResults(realm);
        List<Week> weeks = new ArrayList<>();
        // Mapping has to finish before the close, because RealmWeek objects can no longer be read
        // once their Realm is closed.
        for(RealmWeek realmWeek: realmWeeks) {
            weeks.add(mRealmWeekWeekMapper.map(realmWeek));
        }
        realm.close();
        return weeks;
    }

    @Override
    public List<Week> queryOneLevel(Specification specification) {
        RealmWeekSpecification.MultipleResults multipleResults = (RealmWeekSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWeek> realmWeeks = multipleResults.toMultipleResults(realm);
        List<Week> weeks = new ArrayList<>();
        for(RealmWeek realmWeek: realmWeeks) {
            // This differs from query only in calling mapOneLevel for each week.
            weeks.add(mRealmWeekWeekMapper.mapOneLevel(realmWeek));
        }
        realm.close();
        return weeks;
    }

    @Override
    public List<Week> queryTwoLevelsLightQuery(Specification specification) {
        RealmWeekSpecification.MultipleResults multipleResults = (RealmWeekSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWeek> realmWeeks = multipleResults.toMultipleResults(realm);
        List<Week> weeks = new ArrayList<>();
        for(RealmWeek realmWeek: realmWeeks) {
            // This differs from query only in calling mapTwoLevelsLight for each week.
            weeks.add(mRealmWeekWeekMapper.mapTwoLevelsLight(realmWeek));
        }
        realm.close();
        return weeks;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        RealmWeekSpecification.MaxValue maxValue = (RealmWeekSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The specification chooses the field and filter; this method only supplies the Realm and
        // closes it.
        Number max = maxValue.maxValue(realm);
        realm.close();
        return max;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return 0;
    }

    @Override
    public Week queryForFirst(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // When the UniqueResult finds nothing, null is returned without mapping.
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        Week week = null;
        if (realmWeek != null) {
            week = mRealmWeekWeekMapper.map(realmWeek);
        }
        realm.close();
        return week;
    }

    @Override
    public Week queryForFirstOneLevel(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        Week week = null;
        if (realmWeek != null) {
            week = mRealmWeekWeekMapper.mapOneLevel(realmWeek);
        }
        realm.close();
        return week;
    }

    @Override
    public Week queryForFirstLightQuery(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        Week week = null;
        if (realmWeek != null) {
            // This lookup uses mapLight, which no other method here calls.
            week = mRealmWeekWeekMapper.mapLight(realmWeek);
        }
        realm.close();
        return week;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // This counts every stored week, whatever its initial day type.
        long count = realm.where(RealmWeek.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object object) {
        // The argument must be an InitialDay; any other object throws ClassCastException.
        InitialDay initialDay = (InitialDay) object;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // This filters on the type of the linked InitialDay, so weeks of type 1 and type 2 are
        // counted separately.
        long count = realm.where(RealmWeek.class).equalTo("initialDay.type", initialDay.getType()).findAll().size();
        realm.close();
        return count;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The BooleanResult specification runs its own query against the open Realm, and its
        // answer is read before the close.
        boolean result = ((RealmWeekSpecification.BooleanResult) specification).booleanResult(realm);
        realm.close();
        return result;
    }
}
