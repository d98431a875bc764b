/*
 * Selects the first stored console row with no filter, which is the same row add updates. The
 * managed result can be read only while the given Realm stays open.
 */
package com.quamelia.coreapp.repository.deviceinfo.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;

/**
 * The paired console, or null when none is stored.
 */
public class GetDeviceInfoSpecification implements RealmDeviceInfoSpecification.UniqueResult {
    public GetDeviceInfoSpecification() {
    }

    @Override
    public RealmDeviceInfo toUniqueResult(Realm realm) {
        return realm.where(RealmDeviceInfo.class).findFirst();
    }
}
