/*
 * Answers whether a week is the latest stored week of one user for one initial-day type. It loads
 * that user's records sorted by uniqueIdentifier, highest first. It takes the first record and
 * compares its week identifier with the given week's. When nothing is stored for that user and
 * type, the answer is false.
 */
package com.quamelia.coreapp.repository.weekperuser.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class IsNotFirstWeekSpecification implements RealmWeekPerUserSpecification.BooleanResult {

    private Week mWeek;
    private int mInitialDayType;
    private User mUser;

    public IsNotFirstWeekSpecification(Week week, int initialDayType, User user) {
        mWeek = week;
        mInitialDayType = initialDayType;
        mUser = user;
    }

    @Override
    public boolean booleanResult(Realm realm) {

        // get last week per user from database
        RealmResults<RealmWeekPerUser> resultsPerUser = realm
                .where(RealmWeekPerUser.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("initialDay.type", mInitialDayType)
                    .sort("uniqueIdentifier", Sort.DESCENDING)
                .findAll();

        // Element 0 is the record with the highest uniqueIdentifier. It is not necessarily the one
        // with the highest week identifier. findAll returns an empty result rather than null when
        // nothing matches.
        RealmWeekPerUser resultWeekPerUser = null;
        if (resultsPerUser != null && !resultsPerUser.isEmpty()) {
            resultWeekPerUser = resultsPerUser.get(0);
        }


        // check if database is empty
        if (resultWeekPerUser != null){
            // check if this week is the last week per user in database
            if (mWeek.getUniqueIdentifier() == resultWeekPerUser.getWeekUniqueIdentifier()){
                return true;
            } else {
                return false;
            }
        } else {
            // no week per user stored yet
            return false;
        }
    }

    /**
     * A null user falls back to index 0, so records stored under index 0 are checked instead.
     */
    private int getUserIndex() { return mUser != null ? mUser.getIndex() : 0;}
}
