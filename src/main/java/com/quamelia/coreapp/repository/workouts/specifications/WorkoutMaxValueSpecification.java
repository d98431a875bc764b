/*
 * Finds the largest value of one numeric workout field for a user, leaving out the workout with
 * the given unique identifier. A record-type name passed to the constructor is translated to a
 * RealmWorkout field name by getFieldName before the query is built. An unknown name, a missing
 * match or an empty result all yield 0.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Specification to get the max value of a specific field
 */

public class WorkoutMaxValueSpecification implements RealmWorkoutSpecification.MaxValue {


    //region Constructor
    public WorkoutMaxValueSpecification(User user, String propertyName, long uniqueId) {
        mUser = user;
        mPropertyName = propertyName;
        mUniqueId = uniqueId;
    }
    //endregion


    //region Private members
    private User mUser;

    /**
     * mPropertyName must not be null, because the switch in getFieldName throws a
     * NullPointerException on a null String.
     */
    private final String mPropertyName;

    private long mUniqueId;
    //endregion

    //region MaxValue methods
    @Override
    public Number maxValue(Realm realm) {
        Number value;
        // For an unknown record type the field name is "", and the method returns 0 without
        // querying.
        if (!getFieldName().equals("")) {
            value = realm.where(RealmWorkout.class)
                    .equalTo("user.index", getUserIndex())
                    .notEqualTo("uniqueIdentifier", mUniqueId)
                    .max(getFieldName());
            // Realm's max gives null when no row matches; for example, a user with only the
            // excluded workout gets 0.
            return (value != null) ? value : 0;
        }
        return 0;
    }
    //endregion

    //region Private methods
    private int getUserIndex() {
        // A null user falls back to index 0.
        return (mUser != null) ? mUser.getIndex() : 0;
    }

    // Maps a personal record type to the queried workout field
    private String getFieldName() {
        // For example, "total_calories" queries "calories", while "avgRPM" passes through
        // unchanged.
        switch (mPropertyName) {
            case "total_calories":
                return "calories";
            case "avg_resistance":
                return "avgResistance";
            case "avg_calorie_burn_rate_per_minute":
                return "avgCalorieBurnPerMinute";
            case "elapsedTime":
                return "elapsedTime";
            case "avgRPM":
                return "avgRPM";
            case "avgPower":
                return "avgPower";
        }
        return "";

    }
    //endregion

}
