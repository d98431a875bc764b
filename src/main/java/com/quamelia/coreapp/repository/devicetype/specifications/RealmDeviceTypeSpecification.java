package com.quamelia.coreapp.repository.devicetype.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

/**
 * Query shapes for the console models, run against a Realm passed in by the caller.
 */
public interface RealmDeviceTypeSpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmDeviceType toUniqueResult(Realm realm);
    }
}
