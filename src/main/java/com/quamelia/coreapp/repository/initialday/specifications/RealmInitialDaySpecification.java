package com.quamelia.coreapp.repository.initialday.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

/**
 * Query shapes for the initial days, run against a Realm passed in by the caller.
 */
public interface RealmInitialDaySpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmInitialDay toUniqueResult(Realm realm);
    }
}
