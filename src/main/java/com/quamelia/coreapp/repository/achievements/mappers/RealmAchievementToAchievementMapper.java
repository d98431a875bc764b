/*
 * Builds a new domain Achievement from a stored RealmAchievement, copying the id, date and value
 * and converting the user, goal type and initial day with their own mappers. Only the one-argument
 * map does this; the others return null.
 */
package com.quamelia.coreapp.repository.achievements.mappers;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;

/**
 * Holds no state, so the repository keeps and reuses a single instance.
 */
public class RealmAchievementToAchievementMapper implements Mapper<RealmAchievement, Achievement> {

    @Override
    public Achievement map(RealmAchievement source) {
        // A fresh domain object on each call, so the copied id, date and value stay readable after
        // the Realm that held the source closes.
        Achievement achievement = new Achievement();
        achievement.setUniqueIdentifier(source.getUniqueIdentifier());
        achievement.setUser(new RealmUserToUserMapper().map(source.getUser()));
        achievement.setGoalType(new RealmGoalTypeToGoalTypeMapper().map(source.getType()));
        achievement.setInitialDay(new RealmInitialDayToInitialDayMapper().map(source.getInitialDay()));
        achievement.setGoalAchievementDate(source.getGoalAchievementDate());
        achievement.setGoalAchievementValue(source.getGoalAchievementValue());
        return achievement;
    }

    @Override
    public Achievement map(RealmAchievement source, Achievement target) {
        return null;
    }

    @Override
    public Achievement mapOneLevel(RealmAchievement source) {
        return null;
    }

    @Override
    public Achievement mapTwoLevelsLight(RealmAchievement source) {
        return null;
    }

    @Override
    public Achievement mapLight(RealmAchievement source) {
        return null;
    }
}
