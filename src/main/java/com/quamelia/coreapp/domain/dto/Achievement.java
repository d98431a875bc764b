/*
 * Plain data holder for an achievement, built with the no-argument constructor and filled through
 * setters. Unset fields keep their defaults: null for references, 0 for the value and -1 for the
 * identifier.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * A weekly goal reached by a user, on the date of the workout that reached it.
 */
public class Achievement {

    /**
     * Starts at -1 rather than 0 until setUniqueIdentifier is called.
     */
    private long uniqueIdentifier = -1;
    /**
     * Null until set; nothing here checks that user, goalType and initialDay are filled in before
     * use.
     */
    private User user;
    private GoalType goalType;
    private InitialDay initialDay;
    private DateTime goalAchievementDate;
    private int goalAchievementValue;

    public Achievement() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public void setGoalType(GoalType goalType) {
        this.goalType = goalType;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public DateTime getGoalAchievementDate() {
        return goalAchievementDate;
    }

    public void setGoalAchievementDate(DateTime goalAchievementDate) {
        this.goalAchievementDate = goalAchievementDate;
    }

    public int getGoalAchievementValue() {
        return goalAchievementValue;
    }

    public void setGoalAchievementValue(int goalAchievementValue) {
        this.goalAchievementValue = goalAchievementValue;
    }
}
