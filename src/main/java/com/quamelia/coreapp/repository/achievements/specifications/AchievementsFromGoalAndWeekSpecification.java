/*
 * Finds one user's achievements that match a goal's type and initial day and whose
 * goalAchievementDate falls between the goal's start and end dates, both ends included and
 * compared as epoch milliseconds. A null user queries user index 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AchievementsFromGoalAndWeekSpecification implements RealmAchievementSpecification.MultipleResults {

    private User mUser;
    private Goal mGoal;

    public AchievementsFromGoalAndWeekSpecification(User user, Goal goal) {
        mUser = user;
        mGoal = goal;
    }

    /**
     * mGoal must be non-null, with its type, initial day and both dates set, since each one is
     * dereferenced while the query is built.
     */
    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("type.type", mGoal.getType().getType())
                .equalTo("initialDay.type", mGoal.getInitialDay().getType())
                .greaterThanOrEqualTo("goalAchievementDate", mGoal.getStartDate().getMillis())
                .lessThanOrEqualTo("goalAchievementDate", mGoal.getEndDate().getMillis())
                .findAll();
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }

}
