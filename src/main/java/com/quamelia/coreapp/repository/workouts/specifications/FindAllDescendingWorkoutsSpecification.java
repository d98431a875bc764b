package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Specification that looks for all the workouts order by date descending
 */

public class FindAllDescendingWorkoutsSpecification implements RealmWorkoutSpecification.MultipleResults {

    //region Constructor
    public FindAllDescendingWorkoutsSpecification(User user) {
        mUser = user;
    }
    //endregion

    //region Private members
    private User mUser;
    //endregion

    //region MultipleResults implementation
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Newest date comes first. When nothing matches, the result is empty, not null.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .sort("date", Sort.DESCENDING)
                .findAll();
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0, so the query then matches workouts stored under user
        // index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
