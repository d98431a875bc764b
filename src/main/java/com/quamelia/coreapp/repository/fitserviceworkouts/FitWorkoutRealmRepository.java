/*
 * Persists workouts queued for a fitness service and reads them back as plain FitServiceWorkout
 * objects. add gives new items an id, copies the item into a fresh RealmFitServiceWorkout through
 * the inbound mapper and upserts it in a transaction; update is the same call. query runs a
 * MultipleResults specification and maps each row out before closing the Realm. Every call opens
 * and closes its own Realm from the shared configuration.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.fitserviceworkouts.mappers.FitServiceWorkoutToRealmFitServiceWorkoutMapper;
import com.quamelia.coreapp.repository.fitserviceworkouts.mappers.RealmFitServiceWorkoutToFitServiceWorkoutMapper;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.RealmFitServiceWorkoutSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The workouts to upload to a fitness service. A new one (id -1) gets the next id.
 */
public class FitWorkoutRealmRepository implements Repository<FitServiceWorkout> {

    /**
     * Shared configuration; a Realm is opened from it on each call and closed before returning.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmFitServiceWorkout, FitServiceWorkout> mRealmFitServiceWorkoutToFitServiceWorkoutMapper;

    public FitWorkoutRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // The outbound mapper is stateless and reused. The inbound one is built inside each
        // transaction around that transaction's Realm.
        mRealmFitServiceWorkoutToFitServiceWorkoutMapper = new RealmFitServiceWorkoutToFitServiceWorkoutMapper();
    }

    @Override
    public void add(final FitServiceWorkout item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // A negative id marks a new item: it gets the next id, on the caller's object too.
        if (item.getUniqueIdentifier() < 0) {
            Number maxId = realm.where(RealmFitServiceWorkout.class).max("uniqueIdentifier");
            // An empty table yields a null max, so the first workout gets id 0. If the largest
            // stored id is 7, the new one gets 8.
            item.setUniqueIdentifier(maxId == null ? 0 : maxId.longValue() + 1);
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces the row whose primary key matches the new object's,
                // or inserts a new row. Re-adding a known id therefore overwrites that row instead
                // of duplicating it.
                realm.copyToRealmOrUpdate(new FitServiceWorkoutToRealmFitServiceWorkoutMapper(realm).map(item, new RealmFitServiceWorkout()));
            }
        });
        } finally {
            // Runs whether or not the transaction throws, so the Realm opened on entry is
            // released.
            realm.close();
        }
    }

    @Override
    public void add(Iterable<FitServiceWorkout> items) {
    }

    @Override
    public FitServiceWorkout queryForFirst(Specification specification) {
        return null;
    }

    @Override
    public FitServiceWorkout queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public FitServiceWorkout queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<FitServiceWorkout> query(Specification specification) {
        // Needs a RealmFitServiceWorkoutSpecification.MultipleResults such as
        // FindAllFitWorkoutSpecification; any other Specification throws ClassCastException.
        RealmFitServiceWorkoutSpecification.MultipleResults multipleResults = (RealmFitServiceWorkoutSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmFitServiceWorkout> results = multipleResults.toMultipleResults(realm);
        List<FitServiceWorkout> response = new ArrayList<>();
        // Every row is copied while the Realm is open, so the returned list holds plain objects.
        // No match gives an empty list, not null.
        for (RealmFitServiceWorkout result : results) {
            response.add(mRealmFitServiceWorkoutToFitServiceWorkoutMapper.map(result));
        }
        realm.close();
        return response;
    }

    @Override
    public List<FitServiceWorkout> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<FitServiceWorkout> queryTwoLevelsLightQuery(Specification specification) {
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
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final FitServiceWorkout item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(FitServiceWorkout item) {
        // Delegates to add: a non-negative id overwrites that row, and a negative one creates a
        // new row.
        add(item);
    }
}
