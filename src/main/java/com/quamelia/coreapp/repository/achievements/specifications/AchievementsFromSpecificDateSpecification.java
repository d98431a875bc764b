/*
 * Matches one user's achievements whose goalAchievementDate equals mDate exactly and whose initial
 * day type equals mInitialDay; a null user queries user index 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AchievementsFromSpecificDateSpecification implements RealmAchievementSpecification.MultipleResults{
    private long mDate;
    private User mUser;
    private int mInitialDay;

    public AchievementsFromSpecificDateSpecification(long date, User mUser, int initialDay) {
        this.mDate = date;
        this.mUser = mUser;
        this.mInitialDay = initialDay;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", getUserIndex())
                .equalTo("goalAchievementDate", mDate)
                .equalTo("initialDay.type", mInitialDay)
                .findAll();
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
