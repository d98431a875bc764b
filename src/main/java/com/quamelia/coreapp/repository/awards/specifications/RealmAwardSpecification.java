package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for awards, run against a Realm passed in by the caller.
 */
public interface RealmAwardSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmAward> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmAward toUniqueResult(Realm realm);
    }
}
