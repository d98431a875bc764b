/*
 * Groups the query shapes that week-per-user specifications implement, each run against a given
 * Realm: a result list, one record, a Number, or a boolean.
 */
package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmWeekPerUserSpecification extends Specification {

    public interface MultipleResults extends Specification {
        RealmResults<RealmWeekPerUser> toMultipleResults(Realm realm);
    }

    public interface UniqueResult extends Specification {
        RealmWeekPerUser toUniqueResult(Realm realm);
    }

    public interface MaxValue extends Specification {
        Number maxValue(Realm realm);
    }

    /**
     * Members of an interface are implicitly public, so this interface is as visible as the three
     * above it.
     */
    interface BooleanResult extends Specification {
        boolean booleanResult(Realm realm);
    }
}
