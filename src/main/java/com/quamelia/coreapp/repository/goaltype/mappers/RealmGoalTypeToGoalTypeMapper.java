/*
 * Copies a stored RealmGoalType into a new GoalType with the same type number and name; of the
 * Mapper methods only map(source) fills a result.
 */
package com.quamelia.coreapp.repository.goaltype.mappers;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

public class RealmGoalTypeToGoalTypeMapper implements Mapper<RealmGoalType, GoalType> {

    @Override
    public GoalType map(RealmGoalType source) {
        if (source == null) {
            return null;
        }
        // The copy holds plain values, so it stays usable after the Realm that held the source is
        // closed.
        GoalType goalType = new GoalType();
        goalType.setType(source.getType());
        goalType.setName(source.getName());
        return goalType;
    }

    @Override
    public GoalType map(RealmGoalType source, GoalType target) {
        return null;
    }

    @Override
    public GoalType mapOneLevel(RealmGoalType source) {
        return null;
    }

    @Override
    public GoalType mapTwoLevelsLight(RealmGoalType source) {
        return null;
    }

    @Override
    public GoalType mapLight(RealmGoalType source) {
        return null;
    }
}
