package com.quamelia.coreapp.repository.users.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for users, run against a Realm passed in by the caller.
 */
public interface RealmUserSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmUser> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmUser toUniqueResult(Realm realm);
    }
}
