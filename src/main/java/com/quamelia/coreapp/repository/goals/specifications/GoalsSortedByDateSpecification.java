/*
 * Returns every goal of one user as RealmResults, ordered so the latest end date comes first.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Query all user goals sorted by descending end date
 */
public class GoalsSortedByDateSpecification implements RealmGoalSpecification.MultipleResults {
    private User mUser;

    public GoalsSortedByDateSpecification(User user) {
        mUser = user;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // Without a date filter this returns all of the user's goals, and with the descending sort
        // element 0 is the goal with the latest end date.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", getUserIndex())
                .sort("endDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * A null user falls back to index 0 instead of throwing.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
