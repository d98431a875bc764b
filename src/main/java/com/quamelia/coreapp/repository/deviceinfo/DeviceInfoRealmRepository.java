/*
 * Stores one paired-console record in Realm and reads it back as a plain DeviceInfo. Each
 * operation opens its own Realm from the shared configuration and closes it before returning, so
 * no managed object leaves the class. Writes find or create the row inside a transaction and fill
 * it with the inbound mapper. Reads run a UniqueResult specification and copy the row out with the
 * outbound mapper. update reuses add, and remove clears the whole table.
 */
package com.quamelia.coreapp.repository.deviceinfo;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.deviceinfo.mappers.DeviceInfoToRealmDeviceInfoMapper;
import com.quamelia.coreapp.repository.deviceinfo.mappers.RealmDeviceInfoToDeviceInfoMapper;
import com.quamelia.coreapp.repository.deviceinfo.specifications.RealmDeviceInfoSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * The paired console: one row at most.
 */
public class DeviceInfoRealmRepository implements Repository<DeviceInfo> {

    /**
     * A fresh Realm is opened from this configuration on every call; the repository never holds a
     * Realm open between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmDeviceInfo, DeviceInfo> mRealmDeviceInfoToDeviceInfoMapper;

    public DeviceInfoRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // One outbound mapper serves the repository's lifetime. The inbound mapper is built per
        // write because it needs the transaction's Realm.
        mRealmDeviceInfoToDeviceInfoMapper = new RealmDeviceInfoToDeviceInfoMapper();
    }

    @Override
    public void add(final DeviceInfo item) {
        // The finally block closes the Realm even when the transaction throws. executeTransaction
        // cancels the write on an exception, so a failed mapping leaves the stored row as it was.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // There is one paired console: its row is updated, or created the first time.
                RealmDeviceInfo deviceInfo = realm.where(RealmDeviceInfo.class).findFirst();
                if (deviceInfo == null) {
                    deviceInfo = realm.createObject(RealmDeviceInfo.class);
                }
                // The mapper writes straight into the managed row, so no copyToRealm call is
                // needed.
                new DeviceInfoToRealmDeviceInfoMapper(realm).map(item, deviceInfo);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<DeviceInfo> items) {
    }

    @Override
    public DeviceInfo queryForFirst(Specification specification) {
        // The cast needs a RealmDeviceInfoSpecification.UniqueResult such as
        // GetDeviceInfoSpecification; any other Specification throws ClassCastException.
        RealmDeviceInfoSpecification.UniqueResult uniqueResult = (RealmDeviceInfoSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmDeviceInfo result = uniqueResult.toUniqueResult(realm);
        // The managed row is copied into a DeviceInfo before the Realm closes, because its fields
        // cannot be read afterwards. With no stored console the result is null.
        DeviceInfo response = result == null ? null : mRealmDeviceInfoToDeviceInfoMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public DeviceInfo queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public DeviceInfo queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceInfo> query(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceInfo> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceInfo> queryTwoLevelsLightQuery(Specification specification) {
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
    public void remove(final DeviceInfo item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // Whatever the argument, the one stored console is forgotten.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmDeviceInfo.class);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final DeviceInfo item) {
        // add updates the existing row or creates it, so update and add behave the same.
        add(item);
    }
}
