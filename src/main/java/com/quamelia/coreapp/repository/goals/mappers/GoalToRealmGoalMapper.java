/*
 * Fills a caller-supplied RealmGoal from a Goal, resolving linked rows through mappers that share
 * the Realm given to the constructor. Only the two-argument map works, and it returns the same
 * target. That lets the repository pass a new RealmGoal straight to copyToRealmOrUpdate.
 */
package com.quamelia.coreapp.repository.goals.mappers;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.GoalTypeToRealmGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

/**
 * Fills a RealmGoal from a goal; the user, type and initial day are the stored ones.
 */
public class GoalToRealmGoalMapper implements Mapper<Goal, RealmGoal> {

    private final Realm mRealm;

    public GoalToRealmGoalMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmGoal map(Goal source) {
        return null;
    }

    @Override
    public RealmGoal map(Goal source, RealmGoal target) {
        target.setUniqueIdentifier(source.getUniqueIdentifier());
        // Each linked mapper is given mRealm for its lookup, so that Realm must be open while map
        // runs.
        target.setUser(new UserToRealmUserMapper(mRealm).map(source.getUser()));
        target.setType(new GoalTypeToRealmGoalTypeMapper(mRealm).map(source.getType()));
        target.setInitialDay(new InitialDayToRealmInitialDayMapper(mRealm).map(source.getInitialDay()));
        target.setValue(source.getValue());
        // Value and dates are copied as they are, with no conversion or range check.
        target.setStartDate(source.getStartDate());
        target.setEndDate(source.getEndDate());
        return target;
    }

    @Override
    public RealmGoal mapOneLevel(Goal source) {
        return null;
    }

    @Override
    public RealmGoal mapTwoLevelsLight(Goal source) {
        return null;
    }

    @Override
    public RealmGoal mapLight(Goal source) {
        return null;
    }
}
