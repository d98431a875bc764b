/*
 * Copies a stored console model into a new DeviceType, carrying over only its type and name.
 */
package com.quamelia.coreapp.repository.devicetype.mappers;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

public class RealmDeviceTypeToDeviceTypeMapper implements Mapper<RealmDeviceType, DeviceType> {

    @Override
    public DeviceType map(RealmDeviceType source) {
        // A null source maps to null, so callers such as the console mapper can pass an absent
        // link straight through.
        if (source == null) {
            return null;
        }
        DeviceType deviceType = new DeviceType();
        deviceType.setType(source.getType());
        deviceType.setName(source.getName());
        return deviceType;
    }

    @Override
    public DeviceType map(RealmDeviceType source, DeviceType target) {
        return null;
    }

    @Override
    public DeviceType mapOneLevel(RealmDeviceType source) {
        return null;
    }

    @Override
    public DeviceType mapTwoLevelsLight(RealmDeviceType source) {
        return null;
    }

    @Override
    public DeviceType mapLight(RealmDeviceType source) {
        return null;
    }
}
