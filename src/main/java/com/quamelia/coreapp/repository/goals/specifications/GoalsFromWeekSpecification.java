/*
 * Finds all goals of one user whose start and end range contains the given moment, with no initial
 * day filter and no sort order.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

/**
 * Query all user goals from week
 */
public class GoalsFromWeekSpecification implements RealmGoalSpecification.MultipleResults {
    private DateTime mWeekDate;
    private User mUser;

    public GoalsFromWeekSpecification(DateTime weekDate, User user) {
        mWeekDate = weekDate;
        mUser = user;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // Both bounds are inclusive and compared in milliseconds. A goal with start 1000 and end
        // 5000 matches a week date of 1000 through 5000, and mWeekDate must be non-null.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", getUserIndex())
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .findAll();
    }

    /**
     * A null user falls back to index 0 instead of throwing.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
