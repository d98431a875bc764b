package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for the award types, run against a Realm passed in by the caller.
 */
public interface RealmAwardTypeSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmAwardType> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmAwardType toUniqueResult(Realm realm);
    }
}
