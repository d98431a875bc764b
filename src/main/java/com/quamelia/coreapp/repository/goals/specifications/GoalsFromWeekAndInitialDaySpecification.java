/*
 * Finds one user's goals whose date range covers a given moment and whose initial day type equals
 * the requested one. They are returned unsorted as RealmResults.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

/**
 * Query all user goals from week with the given initial day type
 */
public class GoalsFromWeekAndInitialDaySpecification implements RealmGoalSpecification.MultipleResults {
    private User mUser;
    private DateTime mWeekDate;
    private int mInitialDayType;

    public GoalsFromWeekAndInitialDaySpecification(User user, DateTime weekDate, int initialDayType) {
        mUser = user;
        mWeekDate = weekDate;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // The week date must lie within a goal's start and end, both inclusive and compared in
        // epoch milliseconds. For a goal with start 1000 and end 5000, week dates 1000 and 5000
        // match but 5001 does not. mWeekDate must be non-null.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("user.index", getUserIndex())
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .findAll();
    }

    /**
     * A null user falls back to index 0, so the query runs against that index instead of throwing.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
