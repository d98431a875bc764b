/*
 * Finds one stored week whose start and end include the given date and whose initial day has the
 * given type.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import org.joda.time.DateTime;

import io.realm.Realm;

/**
 * The week of the initial day type that holds the date, or null.
 */
public class WeekByDateAndInitialDayTypeSpecification implements RealmWeekSpecification.UniqueResult {
    private final DateTime mDate;
    private final int mInitialDayType;

    public WeekByDateAndInitialDayTypeSpecification(DateTime date, int initialDayType) {
        mDate = date;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmWeek toUniqueResult(Realm realm) {
        // Both bounds are inclusive. With startDate 1000 and endDate 2000, the dates 1000 and 2000
        // match and 2001 does not. If several weeks match, the first is returned.
        return realm.where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mDate.getMillis())
                .greaterThanOrEqualTo("endDate", mDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .findFirst();
    }
}
