/*
 * Reads goal types from Realm as plain GoalType objects, and queryForFirst is the only method that
 * reaches the database. Each query opens a Realm from the shared configuration and runs a
 * UniqueResult specification. Any match is copied out with the outbound mapper, and the Realm is
 * closed before returning.
 */
package com.quamelia.coreapp.repository.goaltype;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.goaltype.specifications.RealmGoalTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * The goal types, reference data of the database.
 */
public class GoalTypeRealmRepository implements Repository<GoalType> {

    /**
     * A Realm is opened from this configuration per query; nothing stays open between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmGoalType, GoalType> mRealmGoalTypeToGoalTypeMapper;

    public GoalTypeRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // The outbound mapper is created once and reused for every query.
        mRealmGoalTypeToGoalTypeMapper = new RealmGoalTypeToGoalTypeMapper();
    }

    @Override
    public void add(final GoalType item) {
    }

    @Override
    public void add(Iterable<GoalType> items) {
    }

    @Override
    public GoalType queryForFirst(Specification specification) {
        // The cast needs a RealmGoalTypeSpecification.UniqueResult; any other Specification throws
        // ClassCastException.
        RealmGoalTypeSpecification.UniqueResult uniqueResult = (RealmGoalTypeSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmGoalType result = uniqueResult.toUniqueResult(realm);
        // The copy is made before close because a managed RealmGoalType cannot be read after its
        // Realm closes. When nothing matches, the result is null.
        GoalType response = result == null ? null : mRealmGoalTypeToGoalTypeMapper.map(result);
        realm.close();
        return response;
    }

    @Override
    public GoalType queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public GoalType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<GoalType> query(Specification specification) {
        return null;
    }

    @Override
    public List<GoalType> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<GoalType> queryTwoLevelsLightQuery(Specification specification) {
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
    public void remove(final GoalType item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(final GoalType item) {
    }
}
