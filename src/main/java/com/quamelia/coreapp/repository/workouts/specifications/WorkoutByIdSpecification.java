package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Returns a workout that has specific Id
 */


public class WorkoutByIdSpecification implements RealmWorkoutSpecification.UniqueResult {

    //region Constructors
    public WorkoutByIdSpecification(User user, long uniqueId) {
        mUser = user;
        mUniqueId = uniqueId;
    }
    //endregion

    //region Private members
    private User mUser;

    private long mUniqueId;
    //endregion

    //region UniqueResult implementation
    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // Both the user index and the identifier must match. An identifier stored under another
        // user index makes findFirst return null.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("uniqueIdentifier", mUniqueId)
                .findFirst();
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
