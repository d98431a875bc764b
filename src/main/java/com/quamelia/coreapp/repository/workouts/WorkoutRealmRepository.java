/*
 * Stores and reads workouts through Realm, opening an instance from the shared configuration in
 * each call and closing it before returning. Reads cast the given specification to the matching
 * RealmWorkoutSpecification shape and run it on that Realm. They convert results to Workout
 * objects with RealmWorkoutToWorkoutMapper while the Realm is still open. Writes map a Workout
 * onto a fresh RealmWorkout inside a transaction and save it with copyToRealmOrUpdate, so an
 * existing id replaces the stored workout.
 */
package com.quamelia.coreapp.repository.workouts;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;
import com.quamelia.coreapp.repository.workouts.mappers.WorkoutToRealmWorkoutMapper;
import com.quamelia.coreapp.repository.workouts.specifications.RealmWorkoutSpecification;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The workouts. Each method opens its own Realm and returns mapped Workout objects. A new workout
 * (id -1) gets the next id; an update rewrites every field, its awards list included.
 */
public class WorkoutRealmRepository implements Repository<Workout> {

    private final RealmConfiguration mRealmConfiguration;
    /**
     * Reused across calls. The write mapper is instead built inside each transaction, because it
     * needs that transaction's Realm.
     */
    private final Mapper<RealmWorkout, Workout> mRealmWorkoutToWorkoutMapper;

    public WorkoutRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmWorkoutToWorkoutMapper = new RealmWorkoutToWorkoutMapper();
    }

    @Override
    public void add(final Workout item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // A negative id marks a new item: it gets the next id, on the caller's object too.
        if (item.getUniqueIdentifier() < 0) {
            // Example: stored ids 0 to 41 give a max of 41 and a new id of 42. An empty table
            // gives null and the id 0.
            Number maxId = realm.where(RealmWorkout.class).max("uniqueIdentifier");
            item.setUniqueIdentifier(maxId == null ? 0 : maxId.longValue() + 1);
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The mapper looks up the user and awards in this same Realm, so it has to run
                // here, inside the transaction and before the copy.
                realm.copyToRealmOrUpdate(new WorkoutToRealmWorkoutMapper(realm).map(item, new RealmWorkout()));
            }
        });
        } finally {
            // Runs even when the transaction throws; executeTransaction cancels the write before
            // the exception gets here.
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Workout> items) {
    }

    @Override
    public Workout queryForFirst(Specification specification) {
        // Each read casts the specification to the shape it needs, so a specification of another
        // shape throws ClassCastException.
        RealmWorkoutSpecification.UniqueResult uniqueResult = (RealmWorkoutSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWorkout result = uniqueResult.toUniqueResult(realm);
        // Mapping happens before close, because Realm objects cannot be read after their Realm is
        // closed. No match gives null.
        Workout response = result == null ? null : mRealmWorkoutToWorkoutMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public Workout queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Workout queryForFirstLightQuery(Specification specification) {
        RealmWorkoutSpecification.UniqueResult uniqueResult = (RealmWorkoutSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWorkout result = uniqueResult.toUniqueResult(realm);
        // Same as queryForFirst, but converts with the mapper's mapLight.
        Workout response = result == null ? null : mRealmWorkoutToWorkoutMapper.mapLight(result);
        realm.close();
        return response;
    }

    @Override
    public List<Workout> query(Specification specification) {
        RealmWorkoutSpecification.MultipleResults multipleResults = (RealmWorkoutSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWorkout> results = multipleResults.toMultipleResults(realm);
        List<Workout> response = new ArrayList<>();
        // Each result is mapped while the Realm is open. An empty result gives an empty list, not
        // null.
        for (RealmWorkout result : results) {
            response.add(mRealmWorkoutToWorkoutMapper.map(result));
        }
        realm.close();
        return response;
    }

    @Override
    public List<Workout> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Workout> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        RealmWorkoutSpecification.MaxValue maxValue = (RealmWorkoutSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Returns the specification's value unchanged.
        Number value = maxValue.maxValue(realm);
        realm.close();
        return value;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts all stored workouts, with no filter.
        long count = realm.where(RealmWorkout.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        RealmWorkoutSpecification.MultipleResults multipleResults = (RealmWorkoutSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts by running the full query and taking the size of the results.
        long count = multipleResults.toMultipleResults(realm).size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final Workout item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final Workout item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // The same write as add but without the id step, so the item's id is used as given. A
        // matching id replaces that workout; any other id adds a new one.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new WorkoutToRealmWorkoutMapper(realm).map(item, new RealmWorkout()));
            }
        });
        } finally {
            realm.close();
        }
    }
}
