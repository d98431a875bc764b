/*
 * Copies a stored console row into a fresh DeviceInfo field by field, handing the console model to
 * the device-type mapper. Only the one-argument map fills a result. Its source must be non-null
 * and must be read while its Realm is still open.
 */
package com.quamelia.coreapp.repository.deviceinfo.mappers;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.devicetype.mappers.RealmDeviceTypeToDeviceTypeMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import org.joda.time.DateTime;

public class RealmDeviceInfoToDeviceInfoMapper implements Mapper<RealmDeviceInfo, DeviceInfo> {

    @Override
    public DeviceInfo map(RealmDeviceInfo source) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUniqueIdentifier(source.getUniqueIdentifier());
        // A null type stays null, since the device-type mapper returns null for a null source.
        deviceInfo.setDeviceType(new RealmDeviceTypeToDeviceTypeMapper().map(source.getType()));
        deviceInfo.setMcuFirmware(source.getMcuFirmware());
        deviceInfo.setBleFirmware(source.getBleFirmware());
        deviceInfo.setManufacturer(source.getManufacturer());
        deviceInfo.setProductModel(source.getProductModel());
        deviceInfo.setStatus(source.getStatus());
        deviceInfo.setConsoleStatus(source.getConsoleStatus());
        deviceInfo.setLastSyncStatus(source.getLastSyncStatus());
        // Joda's DateTime treats a null instant as the current time, so a row without a sync date
        // reads back as now.
        deviceInfo.setLastSyncStatusDate(new DateTime(source.getLastSyncStatusDate()));
        return deviceInfo;
    }

    @Override
    public DeviceInfo map(RealmDeviceInfo source, DeviceInfo target) {
        return null;
    }

    @Override
    public DeviceInfo mapOneLevel(RealmDeviceInfo source) {
        return null;
    }

    @Override
    public DeviceInfo mapTwoLevelsLight(RealmDeviceInfo source) {
        return null;
    }

    @Override
    public DeviceInfo mapLight(RealmDeviceInfo source) {
        return null;
    }
}
