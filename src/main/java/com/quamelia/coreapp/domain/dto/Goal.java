/*
 * Mutable holder for one weekly goal of a user, filled through setters after the no-argument
 * constructor. Nothing here checks that startDate comes before endDate or that value is positive.
 * The identifier starts at -1 and the other fields at null or 0.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * A goal of a user for one week.
 */
public class Goal {

    private long uniqueIdentifier = -1;
    private User user;
    private GoalType type;
    private InitialDay initialDay;
    /**
     * Plain int, 0 until set; this class gives it no unit.
     */
    private int value;
    /**
     * Both dates are stored as given; the week they span is not computed here.
     */
    private DateTime startDate;
    private DateTime endDate;

    public Goal() {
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

    public GoalType getType() {
        return type;
    }

    public void setType(GoalType type) {
        this.type = type;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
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
}
