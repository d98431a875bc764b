/*
 * Counts the stored RealmWeekPerUser records of one user index with one initial-day type and
 * returns that count, a long, as the Number this MaxValue interface expects.
 */
package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;

public class CountByUserAndInitialDay implements RealmWeekPerUserSpecification.MaxValue {

    private User mUser;
    private InitialDay mInitialDay;

    public CountByUserAndInitialDay(User user, InitialDay initialDay) {
        mUser = user;
        mInitialDay = initialDay;
    }

    @Override
    public Number maxValue(Realm realm) {

        return realm
                    .where(RealmWeekPerUser.class)
                    .equalTo("user.index", getUserIndex())
                    .equalTo("initialDay.type", mInitialDay.getType())
                .count();

    }

    /**
     * A null user falls back to index 0, so the query then counts the records stored under user
     * index 0.
     */
    private int getUserIndex() { return mUser != null ? mUser.getIndex() : 0;}

}
