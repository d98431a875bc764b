/*
 * Lists a user's workouts whose date falls strictly between the week bounds that DateUtil computes
 * from a date and a first-day setting, sorted by date ascending. A null user is queried as user
 * index 0.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

/**
 * Both bounds depend on mInitialDayType, so the same weekDate with a different setting can select
 * a different set of workouts.
 */
public class WorkoutsFromWeekSpecification implements RealmWorkoutSpecification.MultipleResults {

    //region Constructor
    public WorkoutsFromWeekSpecification(User user, DateTime weekDate, int initialDayType) {
        mUser = user;
        mWeekDate = weekDate;
        mInitialDayType = initialDayType;
    }
    //endregion


    //region Private members
    private User mUser;
    private DateTime mWeekDate;
    private int mInitialDayType;
    //endregion

    //region MultipleResults implementation
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Both date comparisons are strict, so a workout dated at exactly the first-day or
        // last-day bound in milliseconds is excluded. Here the sort is part of the query, applied
        // before findAll.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .greaterThan("date", DateUtil.getFirstDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .lessThan("date", DateUtil.getLastDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .sort("date", Sort.ASCENDING)
                .findAll();


    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // Index 0 is used when no user was given.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
