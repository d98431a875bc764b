/*
 * Looks up the one stored week whose uniqueIdentifier equals the given id, giving null when none
 * exists.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;

public class WeekByIdSpecification implements RealmWeekSpecification.UniqueResult {
    private long mWeekId;

    public WeekByIdSpecification(long weekId) {
        this.mWeekId = weekId;
    }

    @Override
    public RealmWeek toUniqueResult(Realm realm) {
        return realm.where(RealmWeek.class).equalTo("uniqueIdentifier", mWeekId).findFirst();
    }
}
