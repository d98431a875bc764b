package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for the fitness-service workouts, run against a Realm passed in by the caller.
 */
public interface RealmFitServiceWorkoutSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmFitServiceWorkout> toMultipleResults(Realm realm);
    }
}
