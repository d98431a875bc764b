/*
 * The two-argument map writes a DeviceInfo DTO's fields onto a RealmDeviceInfo supplied by the
 * caller and returns that same object. The device type is converted through a
 * DeviceTypeToRealmDeviceTypeMapper built on the Realm given to the constructor, which is the only
 * state this mapper keeps.
 */
package com.quamelia.coreapp.repository.deviceinfo.mappers;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.devicetype.mappers.DeviceTypeToRealmDeviceTypeMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

public class DeviceInfoToRealmDeviceInfoMapper implements Mapper<DeviceInfo, RealmDeviceInfo> {
    /**
     * This Realm is handed to every device type mapper that mapDeviceType creates.
     */
    private Realm mRealm;

    public DeviceInfoToRealmDeviceInfoMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmDeviceInfo map(DeviceInfo deviceInfo, RealmDeviceInfo realmDeviceInfo) {
        realmDeviceInfo.setLastSyncStatus(deviceInfo.getLastSyncStatus());
        // The sync date is stored as its millisecond value through getMillis(), so the DTO's last
        // sync status date must not be null.
        realmDeviceInfo.setLastSyncStatusDate(deviceInfo.getLastSyncStatusDate().getMillis());
        realmDeviceInfo.setStatus(deviceInfo.getStatus());
        realmDeviceInfo.setMcuFirmware(deviceInfo.getMcuFirmware());
        realmDeviceInfo.setBleFirmware(deviceInfo.getBleFirmware());
        realmDeviceInfo.setManufacturer(deviceInfo.getManufacturer());
        realmDeviceInfo.setProductModel(deviceInfo.getProductModel());
        realmDeviceInfo.setConsoleStatus(deviceInfo.getConsoleStatus());

        // A zero-length DTO identifier keeps the one already on the Realm object, so a DTO with an
        // empty identifier and a stored "abc" leaves "abc". Any non-empty DTO identifier
        // overwrites it. length() is called on the DTO identifier, so it must not be null.
        String identifier = deviceInfo.getUniqueIdentifier().length() > 0 ?
                deviceInfo.getUniqueIdentifier() :
                realmDeviceInfo.getUniqueIdentifier();
        realmDeviceInfo.setUniqueIdentifier(identifier);

        // The device type is replaced by a Realm-side object produced by the delegate mapper
        // rather than copied field by field.
        realmDeviceInfo.setType(mapDeviceType(deviceInfo.getDeviceType()));

        return realmDeviceInfo;
    }

    /**
     * A new delegate mapper is created on each call, sharing this mapper's Realm.
     */
    private RealmDeviceType mapDeviceType(DeviceType deviceType) {
        return new DeviceTypeToRealmDeviceTypeMapper(mRealm).map(deviceType);
    }

    @Override
    public RealmDeviceInfo map(DeviceInfo deviceInfo) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapOneLevel(DeviceInfo dto) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapTwoLevelsLight(DeviceInfo dto) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapLight(DeviceInfo dto) {
        return null;
    }
}
