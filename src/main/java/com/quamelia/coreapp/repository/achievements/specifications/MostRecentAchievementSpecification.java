/*
 * Picks one user's latest achievement, by goalAchievementDate, among those whose initial day type
 * equals the given type or equals 3, and returns null when none match. A null user is treated as
 * user index 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class MostRecentAchievementSpecification implements RealmAchievementSpecification.UniqueResult {
    private final User mUser;
    private final int mInitialDayType;

    public MostRecentAchievementSpecification(User user, int initialDayType) {
        mUser = user;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmAchievement toUniqueResult(Realm realm) {
        // The second group keeps or() between the two type tests only, so the user filter still
        // applies to both; sorting in descending order puts the newest achievement at index 0.
        RealmResults<RealmAchievement> results = realm.where(RealmAchievement.class)
                .beginGroup()
                    .equalTo("user.index", getUserIndex())
                .endGroup()
                .beginGroup()
                    .equalTo("initialDay.type", mInitialDayType)
                    .or()
                    .equalTo("initialDay.type", 3)
                .endGroup()
                .findAll()
                .sort("goalAchievementDate", Sort.DESCENDING);

        // Checking the size first returns null for an empty result instead of letting get(0)
        // throw.
        return results.size() > 0 ? results.get(0) : null;
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
