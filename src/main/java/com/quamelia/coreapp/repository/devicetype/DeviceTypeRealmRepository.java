/*
 * Reads console models from Realm as plain DeviceType objects, and queryForFirst is the only
 * method that reaches the database. For each query it opens a Realm from the shared configuration
 * and runs a UniqueResult specification against it. Any match is copied out through the outbound
 * mapper, and the Realm is closed before returning.
 */
package com.quamelia.coreapp.repository.devicetype;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.devicetype.mappers.RealmDeviceTypeToDeviceTypeMapper;
import com.quamelia.coreapp.repository.devicetype.specifications.RealmDeviceTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * The console models, reference data of the database.
 */
public class DeviceTypeRealmRepository implements Repository<DeviceType> {

    /**
     * A Realm is opened from this configuration on each query; none is held between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmDeviceType, DeviceType> mRealmDeviceTypeToDeviceTypeMapper;

    public DeviceTypeRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // The outbound mapper holds no state, so one instance serves every query.
        mRealmDeviceTypeToDeviceTypeMapper = new RealmDeviceTypeToDeviceTypeMapper();
    }

    @Override
    public void add(final DeviceType item) {
    }

    @Override
    public void add(Iterable<DeviceType> items) {
    }

    @Override
    public DeviceType queryForFirst(Specification specification) {
        // The specification must be a RealmDeviceTypeSpecification.UniqueResult; any other type
        // makes this cast throw ClassCastException.
        RealmDeviceTypeSpecification.UniqueResult uniqueResult = (RealmDeviceTypeSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmDeviceType result = uniqueResult.toUniqueResult(realm);
        // Mapping happens before close because the managed row cannot be read once its Realm is
        // closed. When nothing matches, the result is null rather than an empty DeviceType.
        DeviceType response = result == null ? null : mRealmDeviceTypeToDeviceTypeMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public DeviceType queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public DeviceType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceType> query(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceType> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceType> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final DeviceType item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final DeviceType item) {
    }
}
