/*
 * Finds every stored week whose inclusive start and end contain the given date, whatever its
 * initial day type.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import org.joda.time.DateTime;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The weeks, one per initial day type, that hold the date.
 */
public class WeekByDateSpecification implements RealmWeekSpecification.MultipleResults {
    private final DateTime mDate;

    public WeekByDateSpecification(DateTime date) {
        mDate = date;
    }

    @Override
    public RealmResults<RealmWeek> toMultipleResults(Realm realm) {
        // The results are tied to the Realm passed in and can be read only while that Realm stays
        // open.
        return realm.where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mDate.getMillis())
                .greaterThanOrEqualTo("endDate", mDate.getMillis())
                .findAll();
    }
}
