/*
 * Finds the newest award of one user, by award date, whose initial day type is the given one or 3,
 * regardless of award type. It returns null when none exists.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Query most recent user award filtered by initial day
 */
public class MostRecentAwardSpecification implements RealmAwardSpecification.UniqueResult {
    private final User mUser;
    private final int mTypeInitialDay;

    public MostRecentAwardSpecification(User user, int typeInitialDay) {
        mUser = user;
        mTypeInitialDay = typeInitialDay;
    }

    @Override
    public RealmAward toUniqueResult(Realm realm) {
        // The user group and the initial-day group are ANDed. For example, type 1 matches awards
        // with initial day type 1 or 3, but not 2.
        RealmResults<RealmAward> awards = realm.where(RealmAward.class)
                .beginGroup()
                .equalTo("user.index", getUserIndex())
                .endGroup()
                .beginGroup()
                .equalTo("initialDay.type", mTypeInitialDay)
                .or()
                .equalTo("initialDay.type", 3)
                .endGroup()
                .sort("awardDate", Sort.DESCENDING)
                .findAll();

        // The descending sort makes index 0 the latest award, and an empty result gives null.
        return awards.size() > 0 ? awards.get(0) : null;
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
