package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Specification to get the min value of the date fields
 */

public class WorkoutMinDateMillisValueSpecification implements RealmWorkoutSpecification.MaxValue {

    //region Constructor
    public WorkoutMinDateMillisValueSpecification(User user) {
        mUser = user;
    }

    //endregion
    //region Private members
    private User mUser;
    //endregion

    //region MaxValue implementation
    @Override
    public Number maxValue(Realm realm) {
        // Returns the user's earliest date through the MaxValue contract, even though it is a
        // minimum.
        Number value = realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .min("date");
        // With no workouts this returns 0 (an Integer) instead of null.
        return (value != null) ? value : 0;
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
