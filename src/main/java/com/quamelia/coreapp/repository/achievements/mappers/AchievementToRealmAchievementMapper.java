/*
 * Copies an achievement onto a given RealmAchievement: the id, date and value directly, and the
 * user, goal type and initial day through their own mappers, all built on the one Realm this
 * mapper holds. Only the two-argument map fills anything; the other mapping methods return null.
 */
package com.quamelia.coreapp.repository.achievements.mappers;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.GoalTypeToRealmGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

/**
 * Fills a RealmAchievement from an achievement; the user, goal type and initial day are the
 * stored ones.
 */
public class AchievementToRealmAchievementMapper implements Mapper<Achievement, RealmAchievement> {

    /**
     * Handed to each related mapper; the repository passes the Realm of its running transaction.
     */
    private final Realm mRealm;

    public AchievementToRealmAchievementMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmAchievement map(Achievement source) {
        return null;
    }

    @Override
    public RealmAchievement map(Achievement source, RealmAchievement target) {
        // The id is copied as it is, so the caller assigns a new id before mapping.
        target.setUniqueIdentifier(source.getUniqueIdentifier());
        target.setUser(new UserToRealmUserMapper(mRealm).map(source.getUser()));
        target.setType(new GoalTypeToRealmGoalTypeMapper(mRealm).map(source.getGoalType()));
        target.setInitialDay(new InitialDayToRealmInitialDayMapper(mRealm).map(source.getInitialDay()));
        target.setGoalAchievementDate(source.getGoalAchievementDate());
        target.setGoalAchievementValue(source.getGoalAchievementValue());
        // The same target object it was given comes back, now filled.
        return target;
    }

    @Override
    public RealmAchievement mapOneLevel(Achievement source) {
        return null;
    }

    @Override
    public RealmAchievement mapTwoLevelsLight(Achievement source) {
        return null;
    }

    @Override
    public RealmAchievement mapLight(Achievement source) {
        return null;
    }
}
