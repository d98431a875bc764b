/*
 * Returns one user's achievements dated at or after mDate. The user index comes from mUser when
 * one is given, and otherwise from the separate userIndex argument rather than defaulting to 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class AchievementsGreaterThanDateSpecification implements RealmAchievementSpecification.MultipleResults{
    private User mUser;
    private DateTime mDate;
    private int mUserIndex;

    /**
     * date must be non-null, because its millis are read when the query is built.
     */
    public AchievementsGreaterThanDateSpecification(User mUser, DateTime date, int userIndex) {
        this.mUser = mUser;
        this.mDate = date;
        this.mUserIndex = userIndex;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", getUserIndex())
                .greaterThanOrEqualTo("goalAchievementDate", mDate.getMillis())
                .findAll();
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : mUserIndex;
    }
}
