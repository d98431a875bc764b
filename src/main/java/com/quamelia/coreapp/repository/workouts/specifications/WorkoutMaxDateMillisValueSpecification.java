package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Specification to get the max value of the date fields
 */

public class WorkoutMaxDateMillisValueSpecification implements RealmWorkoutSpecification.MaxValue {

    //region Constructor
    public WorkoutMaxDateMillisValueSpecification(User user) {
        mUser = user;
    }

    //endregion
    //region Private members
    private User mUser;
    //endregion

    //region MaxValue implementation
    @Override
    public Number maxValue(Realm realm) {
        Number value = realm.where(RealmWorkout.class)
                .equalTo("user.index", getUserIndex())
                .max("date");
        // With no workouts the max is null and is replaced by 0. That 0 is an Integer, while a
        // real result is the Number type Realm returns, so read it with longValue().
        return (value != null) ? value : 0;
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }
    //endregion
}
