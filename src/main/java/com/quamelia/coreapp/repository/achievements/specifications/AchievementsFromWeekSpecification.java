/*
 * Collects one user's achievements dated within the week that contains mWeekDate. DateUtil derives
 * that week's first and last days from the initial day type, and both bounds are inclusive. A null
 * user queries user index 0.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class AchievementsFromWeekSpecification implements RealmAchievementSpecification.MultipleResults {
    private DateTime mWeekDate;
    private User mUser;
    private int mInitialDayType;

    public AchievementsFromWeekSpecification(DateTime weekDate, User user, int intialDayType) {
        mWeekDate = weekDate;
        mUser = user;
        mInitialDayType = intialDayType;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", getUserIndex())
                .greaterThanOrEqualTo("goalAchievementDate", DateUtil.getFirstDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .lessThanOrEqualTo("goalAchievementDate", DateUtil.getLastDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .findAll();
    }

    private int getUserIndex() {
        return mUser != null ? mUser.getIndex() : 0;
    }
}
