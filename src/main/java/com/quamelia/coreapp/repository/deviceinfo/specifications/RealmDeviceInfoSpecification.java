package com.quamelia.coreapp.repository.deviceinfo.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;

/**
 * Query shapes for the paired console, run against a Realm passed in by the caller.
 */
public interface RealmDeviceInfoSpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmDeviceInfo toUniqueResult(Realm realm);
    }
}
