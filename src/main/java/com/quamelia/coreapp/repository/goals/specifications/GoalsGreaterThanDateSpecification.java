/*
 * Finds one user's goals that start strictly after a given moment, unsorted, without looking at
 * their end dates.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

/**
 * Query all user goals starting after the provided date
 */
public class GoalsGreaterThanDateSpecification implements RealmGoalSpecification.MultipleResults {
    private DateTime mCurrentDate;
    private User mUser;

    public GoalsGreaterThanDateSpecification(DateTime currentDate, User user) {
        mCurrentDate = currentDate;
        mUser = user;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // The comparison is strict: with a current date of 1000 ms, a goal starting at 1000 is
        // excluded and one at 1001 is included. mCurrentDate must be non-null.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", getUserIndex())
                .greaterThan("startDate", mCurrentDate.getMillis())
                .findAll();
    }

    /**
     * A null user falls back to index 0, so the query still runs.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
