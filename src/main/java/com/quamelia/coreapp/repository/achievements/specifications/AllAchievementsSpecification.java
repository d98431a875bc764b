/*
 * Lists every achievement of one user that has the given initial day type, with no date filter. A
 * null user is treated as user index 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AllAchievementsSpecification implements RealmAchievementSpecification.MultipleResults {

    private User mUser;
    private int mInitialDayType;

    public AllAchievementsSpecification(User mUser, int initialDayType) {
        this.mUser = mUser;
        this.mInitialDayType = initialDayType;
    }

    /**
     * No sort is applied, so the results come back in the order findAll returns them.
     */
    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("initialDay.type", mInitialDayType)
                .findAll();
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
