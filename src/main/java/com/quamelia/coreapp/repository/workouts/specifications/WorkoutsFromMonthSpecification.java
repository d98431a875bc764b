/*
 * Lists a user's workouts whose date falls strictly between the bounds that DateUtil gives for the
 * month of mDate, sorted oldest first. A null user is queried as user index 0.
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
 * Specification to retrieve the list of workouts in a month
 */

public class WorkoutsFromMonthSpecification implements RealmWorkoutSpecification.MultipleResults {

    //region Constructor
    public WorkoutsFromMonthSpecification(User user, DateTime date) {
        mUser = user;
        mDate = date;
    }
    //endregion


    //region Private members
    private User mUser;
    private DateTime mDate;
    //endregion

    //region MultipleResults implementation
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // greaterThan and lessThan are strict, so a workout whose date in milliseconds equals
        // either DateUtil bound exactly is left out. Sorting is applied to the found results
        // rather than inside the query.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .greaterThan("date", DateUtil.getFirstDayOfMonth(mDate).getMillis())
                .lessThan("date", DateUtil.getLastDayOfMonth(mDate).getMillis())
                .findAll()
                .sort("date", Sort.ASCENDING);


    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // Index 0 is used when no user was given.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
