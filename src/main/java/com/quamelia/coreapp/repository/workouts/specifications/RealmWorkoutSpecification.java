package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for workouts, run against a Realm passed in by the caller.
 */
public interface RealmWorkoutSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmWorkout> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmWorkout toUniqueResult(Realm realm);
    }

    interface MaxValue extends Specification {
        Number maxValue(Realm realm);
    }
}
