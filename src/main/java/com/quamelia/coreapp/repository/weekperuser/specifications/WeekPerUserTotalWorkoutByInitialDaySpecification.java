/*
 * Returns the workout total one user recorded in the week that contains a given date, for one
 * initial-day type. It first finds a RealmWeek whose start and end bounds both include the date's
 * millisecond instant, then that user's record in that week. If either the week or the record is
 * missing, the result is 0.
 */
package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;

import org.joda.time.DateTime;

public class WeekPerUserTotalWorkoutByInitialDaySpecification implements RealmWeekPerUserSpecification.MaxValue {

    private User mUser;
    private DateTime mWeekDate;
    private int mInitialDayType;

    public WeekPerUserTotalWorkoutByInitialDaySpecification(User user, DateTime weekDate, int initialDay) {
        mUser = user;
        mWeekDate = weekDate;
        mInitialDayType = initialDay;
    }

    @Override
    public Number maxValue(Realm realm) {

        // Both bounds are inclusive, so a date exactly at a week's endDate millis still matches
        // that week. If two weeks of the same type both contain the date, findFirst takes just one
        // of them.
        RealmWeek resultsWeek = realm
                .where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .findFirst();

        if (resultsWeek != null) {
            RealmWeekPerUser resultsWeekPerUser = realm
                    .where(RealmWeekPerUser.class)
                    .equalTo("user.index", getUserIndex())
                    .equalTo("weekUniqueIdentifier", resultsWeek.getUniqueIdentifier())
                    .findFirst();

            // findFirst returns null when there is no record for this user in the week found;
            // that counts as 0.
            return resultsWeekPerUser != null ? resultsWeekPerUser.getTotalWorkouts() : 0;
        } else {
            return 0;
        }
    }

    /**
     * A null user falls back to index 0, so the record for user index 0 in that week is read.
     */
    private int getUserIndex() { return mUser != null ? mUser.getIndex() : 0;}
}
