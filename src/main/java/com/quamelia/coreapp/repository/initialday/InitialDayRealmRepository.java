/*
 * Serves initial days from the Realm database. queryForFirst opens a Realm from the stored
 * configuration and hands it to the specification, which runs its query. It then turns the hit
 * into a detached InitialDay with RealmInitialDayToInitialDayMapper and closes the Realm before
 * returning. No Realm stays open between calls, and callers never receive managed objects. Of the
 * Repository methods, queryForFirst is the only one that reads the database.
 */
package com.quamelia.coreapp.repository.initialday;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.initialday.specifications.RealmInitialDaySpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * The days weeks can start on, reference data of the database.
 */
public class InitialDayRealmRepository implements Repository<InitialDay> {

    /**
     * Each call opens its own Realm from this configuration instead of keeping one, so calls never
     * share a Realm instance across threads.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmInitialDay, InitialDay> mRealmInitialDayToInitialDayMapper;

    public InitialDayRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmInitialDayToInitialDayMapper = new RealmInitialDayToInitialDayMapper();
    }

    @Override
    public void add(final InitialDay item) {
    }

    @Override
    public void add(Iterable<InitialDay> items) {
    }

    @Override
    public InitialDay queryForFirst(Specification specification) {
        // The specification must be a RealmInitialDaySpecification.UniqueResult, such as
        // InitialDayByTypeSpecification; any other type throws ClassCastException before a Realm
        // is opened.
        RealmInitialDaySpecification.UniqueResult uniqueResult = (RealmInitialDaySpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmInitialDay result = uniqueResult.toUniqueResult(realm);
        // Mapping has to happen before close, because fields of a managed RealmInitialDay cannot
        // be read once its Realm is closed; a query with no match gives null and skips the mapper.
        InitialDay response = result == null ? null : mRealmInitialDayToInitialDayMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public InitialDay queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public InitialDay queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<InitialDay> query(Specification specification) {
        return null;
    }

    @Override
    public List<InitialDay> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<InitialDay> queryTwoLevelsLightQuery(Specification specification) {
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
    public void remove(final InitialDay item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final InitialDay item) {
    }
}
