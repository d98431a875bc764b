package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for goals, run against a Realm passed in by the caller.
 */
public interface RealmGoalSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmGoal> toMultipleResults(Realm realm);
    }

}
