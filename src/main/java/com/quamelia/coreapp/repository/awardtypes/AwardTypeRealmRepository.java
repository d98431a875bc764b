/*
 * Reads award types from Realm: a specification of the matching shape runs against a Realm opened
 * from the held configuration, and each row is converted to a domain AwardType before the Realm
 * closes. Only queryForFirst and query touch the database; every other member has an empty body or
 * returns null, false or zero, so nothing is written through this class.
 */
package com.quamelia.coreapp.repository.awardtypes;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.awardtypes.mappers.RealmAwardTypeToAwardTypeMapper;
import com.quamelia.coreapp.repository.awardtypes.specifications.RealmAwardTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The award types, reference data of the database.
 */
public class AwardTypeRealmRepository implements Repository<AwardType> {

    private final RealmConfiguration mRealmConfiguration;
    /**
     * The read mapper keeps no state, so one instance serves both queries.
     */
    private final Mapper<RealmAwardType, AwardType> mRealmAwardTypeToAwardTypeMapper;

    public AwardTypeRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmAwardTypeToAwardTypeMapper = new RealmAwardTypeToAwardTypeMapper();
    }

    @Override
    public void add(final AwardType item) {
    }

    @Override
    public void add(Iterable<AwardType> items) {
    }

    @Override
    public AwardType queryForFirst(Specification specification) {
        // Expects a UniqueResult such as AwardTypeByTypeSpecification; any other shape throws
        // ClassCastException.
        RealmAwardTypeSpecification.UniqueResult uniqueResult = (RealmAwardTypeSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmAwardType result = uniqueResult.toUniqueResult(realm);
        // No match gives null; mapping before close matters, since a managed row cannot be read
        // once its Realm is closed.
        AwardType response = result == null ? null : mRealmAwardTypeToAwardTypeMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public AwardType queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public AwardType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<AwardType> query(Specification specification) {
        // Expects a MultipleResults such as GetAllAwardTypesSpecification, whose ascending type
        // order carries into the returned list.
        RealmAwardTypeSpecification.MultipleResults multipleResults = (RealmAwardTypeSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmAwardType> results = multipleResults.toMultipleResults(realm);
        List<AwardType> response = new ArrayList<>();
        for (RealmAwardType result : results) {
            response.add(mRealmAwardTypeToAwardTypeMapper.map(result));
        }
        // Closed only after the loop, because the live results read from the open Realm while
        // being copied.
        realm.close();
        return response;
    }

    @Override
    public List<AwardType> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<AwardType> queryTwoLevelsLightQuery(Specification specification) {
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
    public void remove(final AwardType item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final AwardType item) {
    }
}
