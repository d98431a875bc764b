package com.quamelia.coreapp.repository.goaltype.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;

/**
 * Query shapes for the goal types, run against a Realm passed in by the caller.
 */
public interface RealmGoalTypeSpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmGoalType toUniqueResult(Realm realm);
    }
}
