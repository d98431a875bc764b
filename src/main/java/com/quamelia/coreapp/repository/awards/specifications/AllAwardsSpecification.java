/*
 * Selects every award of one user, matched by user index, whose initial day type is 3 or the value
 * given at construction. They are returned as RealmResults with the newest award date first.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Query all user awards filtered by initial day type.
 */
public class AllAwardsSpecification implements RealmAwardSpecification.MultipleResults {
    private User mUser;
    private final int mInitialDay;

    public AllAwardsSpecification(User user, int initialDay) {
        mUser = user;
        mInitialDay = initialDay;
    }

    @Override
    public RealmResults<RealmAward> toMultipleResults(Realm realm) {
        // The two groups are joined by an implicit AND, and or() only widens the initial-day
        // match. So passing 3 gives the same result as the fixed clause alone.
        return realm.where(RealmAward.class)
                .beginGroup()
                .equalTo("user.index", getUserIndex())
                .endGroup()
                .beginGroup()
                .equalTo("initialDay.type", 3)
                .or()
                .equalTo("initialDay.type", mInitialDay)
                .endGroup()
                .sort("awardDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * A null user falls back to index 0, so the query matches awards of index 0 instead of
     * throwing.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
