/*
 * Models a week with start and end dates, an initial-day setting and an optional per-user part.
 * The total and award getters forward to that per-user part. When none is attached they fall back
 * to 0 or false, so callers need no null check.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * A calendar week for one initial day type. Since schema 2 its totals are kept per user: the
 * total getters read those of the current user (weekPerUser), 0 or false without one.
 */
public class Week {

    /**
     * -1 is the identifier until setUniqueIdentifier stores a real one.
     */
    private long uniqueIdentifier = -1;
    private DateTime startDate;
    private DateTime endDate;
    private InitialDay initialDay;
    private WeekPerUser weekPerUser;

    public Week() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public WeekPerUser getWeekPerUser() {
        return weekPerUser;
    }

    public void setWeekPerUser(WeekPerUser weekPerUser) {
        this.weekPerUser = weekPerUser;
    }

    /**
     * Returns the per-user total when a WeekPerUser is attached. For example, a Week whose
     * setWeekPerUser was never called returns 0 instead of throwing.
     */
    public int getTotalCalories() {
        return weekPerUser == null ? 0 : weekPerUser.getTotalCalories();
    }

    public int getTotalWorkouts() {
        return weekPerUser == null ? 0 : weekPerUser.getTotalWorkouts();
    }

    /**
     * The short-circuit && returns false for a null weekPerUser without calling into it.
     */
    public boolean isAwardedWithMostWorkoutsPerWeek() {
        return weekPerUser != null && weekPerUser.isAwardedWithMostWorkoutsPerWeek();
    }
}
