/*
 * Returns one user's awards of a single award type as RealmResults with the newest award date
 * first. The initial day is limited to the requested type or 3.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Query user awards filtered by award type and initial day. Awards with initial day type 3
 * are matched as well.
 */
public class GetAwardsByAwardTypeAndInitialDaySpecification implements RealmAwardSpecification.MultipleResults {
    private User mUser;
    private int mType;
    private int mInitialDayType;

    public GetAwardsByAwardTypeAndInitialDaySpecification(User user, int type, int initialDayType) {
        mUser = user;
        mType = type;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmAward> toMultipleResults(Realm realm) {
        // Three groups combine with AND. For example, user index 5, type 2 and initial day 1 match
        // the awards of user 5 with type 2 whose initial day type is 1 or 3.
        return realm.where(RealmAward.class)
                .beginGroup()
                .equalTo("user.index", getUserIndex())
                .endGroup()
                .beginGroup()
                .equalTo("type.type", mType)
                .endGroup()
                .beginGroup()
                .equalTo("initialDay.type", mInitialDayType)
                .or()
                .equalTo("initialDay.type", 3)
                .endGroup()
                .sort("awardDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * With no user the index falls back to 0, so the query runs against index 0 rather than
     * failing on a null user.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
