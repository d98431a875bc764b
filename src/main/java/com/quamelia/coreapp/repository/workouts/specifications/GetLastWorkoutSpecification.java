package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Specification that returns the most recent workout of the user
 */

public class GetLastWorkoutSpecification implements RealmWorkoutSpecification.UniqueResult {

    //region Constructor
    public GetLastWorkoutSpecification(User user) {
        mUser = user;
    }
    //endregion

    //region Private members
    private User mUser;
    //endregion

    //region UniqueResult implementation
    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // Sorted newest first, so element 0 is the most recent workout.
        RealmResults<RealmWorkout> realmWorkouts = realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .sort("date", Sort.DESCENDING)
                .findAll();

        if (realmWorkouts.size() > 0) {
            return realmWorkouts.get(0);
        }
        // Returns null when the user index has no workouts, so callers must check before use.
        return null;
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
