/*
 * Lists a user's workouts whose date lies strictly between the year bounds that DateUtil computes
 * from a given date, oldest first. A null user is queried as user index 0.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

public class WorkoutsFromYearSpecification implements RealmWorkoutSpecification.MultipleResults {

    //region Constructor
    public WorkoutsFromYearSpecification(User user, DateTime yearDate) {
        mUser = user;
        // mWeekDate holds the yearDate argument; only its year matters once DateUtil computes the
        // bounds.
        mWeekDate = yearDate;
    }
    //endregion


    //region Private members
    private User mUser;
    private DateTime mWeekDate;
    //endregion

    //region MultipleResults implementation
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Strict greaterThan and lessThan leave out any workout dated exactly at either bound in
        // milliseconds. The ascending date sort is applied inside the query, before findAll.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .greaterThan("date", DateUtil.getFirstDayOfYear(mWeekDate).getMillis())
                .lessThan("date", DateUtil.getLastDayOfYear(mWeekDate).getMillis())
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
