/*
 * Returns the highest value of one weekly total across all of a user's stored records for one
 * initial-day type. getFieldName turns the property name into a column name. An unknown name, or
 * no matching records, gives 0.
 */
package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;

public class WeekPerUserMaxValueSpecification implements RealmWeekPerUserSpecification.MaxValue {

    private final User mUser;
    private final String mPropertyName;
    private final int mInitialDayType;

    public WeekPerUserMaxValueSpecification(User user, String propertyName, int initialDayType) {

        mUser = user;
        mPropertyName = propertyName;
        mInitialDayType = initialDayType;
    }

    @Override
    public Number maxValue(Realm realm) {

        // getFieldName switches on mPropertyName, so a null property name throws
        // NullPointerException here.
        if (!getFieldName().equals("")){

            Number result = realm
                    .where(RealmWeekPerUser.class)
                    .equalTo("user.index", getUserIndex())
                    .equalTo("initialDay.type", mInitialDayType)
                    .max(getFieldName());

            // Realm's max returns null when no record matches, which becomes 0. intValue drops any
            // fraction, so if the column holds decimals a maximum of 12.7 is returned as 12.
            return result != null ? result.intValue() : 0;

        } else {

            return 0;

        }

    }

    /**
     * A null user falls back to index 0.
     */
    private int getUserIndex() { return mUser != null ? mUser.getIndex() : 0;}

    // maps a property name to its Realm column name
    private String getFieldName() {
        // For example, "total_time" becomes "totalTime". Any other name gives the empty string,
        // which maxValue treats as "no such column".
        switch (mPropertyName) {
            case "total_calories" : {
                return "totalCalories";
            }

            case "total_workouts" : {
                return "totalWorkouts";
            }

            case "total_time" : {
                return "totalTime";
            }

            case "total_resistance": {
                return "totalResistance";
            }

            default: {
                return "";
            }
        }
    }

}
