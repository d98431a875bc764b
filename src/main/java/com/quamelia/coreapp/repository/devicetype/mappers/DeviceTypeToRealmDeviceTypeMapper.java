/*
 * Turns a DeviceType into the stored RealmDeviceType with the same type value, looking it up in a
 * Realm the caller supplies. Only the one-argument map does any work. The caller keeps ownership
 * of the Realm and must keep it open while using the returned row.
 */
package com.quamelia.coreapp.repository.devicetype.mappers;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

/**
 * Device types are reference data: this returns the stored one of the same type, or null.
 */
public class DeviceTypeToRealmDeviceTypeMapper implements Mapper<DeviceType, RealmDeviceType> {

    private final Realm mRealm;

    public DeviceTypeToRealmDeviceTypeMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmDeviceType map(DeviceType source) {
        if (source == null) {
            return null;
        }
        // The query matches on the Realm field named "type", so renaming that model field breaks
        // this string. With no match, findFirst gives null.
        return mRealm.where(RealmDeviceType.class).equalTo("type", source.getType()).findFirst();
    }

    @Override
    public RealmDeviceType map(DeviceType source, RealmDeviceType target) {
        return null;
    }

    @Override
    public RealmDeviceType mapOneLevel(DeviceType source) {
        return null;
    }

    @Override
    public RealmDeviceType mapTwoLevelsLight(DeviceType source) {
        return null;
    }

    @Override
    public RealmDeviceType mapLight(DeviceType source) {
        return null;
    }
}
