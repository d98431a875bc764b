package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Specification to retrieve workouts with a higher record id than the given one
 */


public class WorkoutsWithIdHigherThan implements RealmWorkoutSpecification.MultipleResults {

    //region Constructor
    public WorkoutsWithIdHigherThan(User user, int recordId) {
        mUser = user;
        mRecordId = recordId;
    }
    //endregion

    //region Private members
    private User mUser;
    private int mRecordId;
    //endregion

    //region MultipleResults implementation
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // The comparison is strict: with mRecordId 5, only workouts with recordID 6 and up are
        // returned, lowest first.
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .sort("recordID", Sort.ASCENDING)
                .greaterThan("recordID", mRecordId)
                .findAll();
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
