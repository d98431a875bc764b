/*
 * Copies a stored goal into a new Goal, converting its user, goal type and initial day through
 * their own outbound mappers and copying value and dates directly. Only the one-argument map fills
 * a result. Its source must be non-null and read while its Realm is open, since every field comes
 * from it.
 */
package com.quamelia.coreapp.repository.goals.mappers;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;

public class RealmGoalToGoalMapper implements Mapper<RealmGoal, Goal> {

    @Override
    public Goal map(RealmGoal source) {
        Goal goal = new Goal();
        goal.setUniqueIdentifier(source.getUniqueIdentifier());
        goal.setUser(new RealmUserToUserMapper().map(source.getUser()));
        goal.setType(new RealmGoalTypeToGoalTypeMapper().map(source.getType()));
        goal.setInitialDay(new RealmInitialDayToInitialDayMapper().map(source.getInitialDay()));
        goal.setValue(source.getValue());
        goal.setStartDate(source.getStartDate());
        goal.setEndDate(source.getEndDate());
        return goal;
    }

    @Override
    public Goal map(RealmGoal source, Goal target) {
        return null;
    }

    @Override
    public Goal mapOneLevel(RealmGoal source) {
        return null;
    }

    @Override
    public Goal mapTwoLevelsLight(RealmGoal source) {
        return null;
    }

    @Override
    public Goal mapLight(RealmGoal source) {
        return null;
    }
}
