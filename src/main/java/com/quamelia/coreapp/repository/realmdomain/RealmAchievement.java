/*
 * Stores one achievement row: a long primary key, links to the user, goal type and initial day
 * rows, the achieved value, and a date kept as epoch milliseconds and exposed as a Joda DateTime.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import org.joda.time.DateTime;

/**
 * A weekly goal reached by a user; goalAchievementDate is the date of the workout that reached it.
 */
public class RealmAchievement extends RealmObject {

    /**
     * Realm does not generate primary keys, so each writer must supply a value not yet used;
     * inserting a duplicate with copyToRealm fails.
     */
    @PrimaryKey
    private long uniqueIdentifier;
    private RealmUser user;
    private RealmGoalType type;
    private RealmInitialDay initialDay;
    private long goalAchievementDate;
    private int goalAchievementValue;

    public RealmAchievement() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }

    public RealmGoalType getType() {
        return type;
    }

    public void setType(RealmGoalType type) {
        this.type = type;
    }

    public RealmInitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(RealmInitialDay initialDay) {
        this.initialDay = initialDay;
    }

    /**
     * Builds a new DateTime in the default time zone on every call; only the instant round-trips,
     * not the zone of the DateTime given to the setter.
     */
    public DateTime getGoalAchievementDate() {
        return new DateTime(goalAchievementDate);
    }

    public void setGoalAchievementDate(DateTime goalAchievementDate) {
        this.goalAchievementDate = goalAchievementDate.getMillis();
    }

    public int getGoalAchievementValue() {
        return goalAchievementValue;
    }

    public void setGoalAchievementValue(int goalAchievementValue) {
        this.goalAchievementValue = goalAchievementValue;
    }
}
