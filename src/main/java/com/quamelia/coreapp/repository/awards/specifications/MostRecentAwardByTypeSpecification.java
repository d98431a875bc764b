/*
 * Finds the single newest award of one user for a given award type, accepting an initial day type
 * equal to the requested one or 3. It runs the full filtered query and picks the head of the
 * descending result.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Query most recent user award filtered by award type and initial day
 */
public class MostRecentAwardByTypeSpecification implements RealmAwardSpecification.UniqueResult {
    private User mUser;
    private int mAwardType;
    private int mInitialDayType;

    /**
     * The initialDay argument is an initial day type, compared against initialDay.type in the
     * query.
     */
    public MostRecentAwardByTypeSpecification(User user,int awardType, int initialDay) {
        mUser = user;
        mAwardType = awardType;
        mInitialDayType = initialDay;
    }

    @Override
    public RealmAward toUniqueResult(Realm realm) {
        RealmResults<RealmAward> awards = realm.where(RealmAward.class)
                .beginGroup()
                .equalTo("user.index", getUserIndex())
                .endGroup()
                .beginGroup()
                .equalTo("type.type", mAwardType)
                .endGroup()
                .beginGroup()
                .equalTo("initialDay.type", mInitialDayType)
                .or()
                .equalTo("initialDay.type", 3)
                .endGroup()
                .sort("awardDate", Sort.DESCENDING)
                .findAll();

        // Sorting is by award date descending, so element 0 is the latest match. An empty result
        // yields null, which callers must handle.
        return awards.size() > 0 ? awards.get(0) : null;
    }

    /**
     * A null user falls back to index 0 instead of throwing.
     */
    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
