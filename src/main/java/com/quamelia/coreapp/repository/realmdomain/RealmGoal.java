/*
 * Stores one weekly goal: a caller-supplied long primary key, links to the user, goal type and
 * initial day rows, an integer value, and start and end instants kept as epoch milliseconds.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import org.joda.time.DateTime;

/**
 * A goal of a user for one week, from startDate to endDate.
 */
public class RealmGoal extends RealmObject {

    /**
     * Realm assigns no key values, so writers pick an unused one; copyToRealmOrUpdate with an
     * existing key overwrites that goal.
     */
    @PrimaryKey
    private long uniqueIdentifier;
    private RealmUser user;
    private RealmGoalType type;
    private RealmInitialDay initialDay;
    private int value;
    private long startDate;
    private long endDate;

    public RealmGoal() {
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns a fresh DateTime in the default zone on each call; Realm queries on startDate and
     * endDate compare the raw millisecond longs.
     */
    public DateTime getStartDate() {
        return new DateTime(startDate);
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate.getMillis();
    }

    public DateTime getEndDate() {
        return new DateTime(endDate);
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate.getMillis();
    }
}
