package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Returns the user's week-per-user record with the highest value in one total column for an
 * initial day type. Returns null for unknown property names.
 */
public class WeekPerUserWithHigherValueSpecification implements RealmWeekPerUserSpecification.UniqueResult {

    private final User mUser;
    private final String mPropertyName;
    private final int mInitialDayType;

    public WeekPerUserWithHigherValueSpecification(User user, String propertyName, int initialDayType) {

        mUser = user;
        mPropertyName = propertyName;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmWeekPerUser toUniqueResult(Realm realm) {

        if (!getFieldName().equals("")){

            RealmResults result = realm
                    .where(RealmWeekPerUser.class)
                    .equalTo("user.index", getUserIndex())
                    .equalTo("initialDay.type", mInitialDayType)
                    .sort(getFieldName(), Sort.DESCENDING)
                    .findAll();

            // The results are sorted in descending order, so element 0 holds the highest value. If
            // no record matches, null is returned. The order among tied values is not
            // fixed by this query.
            return result.isEmpty() ? null : (RealmWeekPerUser) result.get(0);

        } else {
            return null;
        }
    }

    private int getUserIndex() { return mUser != null ? mUser.getIndex() : 0;}

    // maps a property name to its Realm column name
    private String getFieldName() {
        // Same mapping as WeekPerUserMaxValueSpecification; keep the two in step.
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

            default: return "";
        }
    }
}
