/*
 * Looks up the stored RealmGoalType whose type number equals the GoalType's, using the Realm given
 * to the constructor; it never creates or writes a row, and of the Mapper methods only map(source)
 * returns one.
 */
package com.quamelia.coreapp.repository.goaltype.mappers;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;

/**
 * Goal types are reference data: this returns the stored one of the same type, or null.
 */
public class GoalTypeToRealmGoalTypeMapper implements Mapper<GoalType, RealmGoalType> {

    /**
     * Results are managed by this Realm and can be read only while it is open, on the thread that
     * opened it.
     */
    private final Realm mRealm;

    public GoalTypeToRealmGoalTypeMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmGoalType map(GoalType source) {
        if (source == null) {
            return null;
        }
        // "type" must name a RealmGoalType field or Realm rejects the query at runtime; nothing
        // keeps types unique, so with several rows of one type this gives whichever row Realm
        // returns first.
        return mRealm.where(RealmGoalType.class).equalTo("type", source.getType()).findFirst();
    }

    @Override
    public RealmGoalType map(GoalType source, RealmGoalType target) {
        return null;
    }

    @Override
    public RealmGoalType mapOneLevel(GoalType source) {
        return null;
    }

    @Override
    public RealmGoalType mapTwoLevelsLight(GoalType source) {
        return null;
    }

    @Override
    public RealmGoalType mapLight(GoalType source) {
        return null;
    }
}
