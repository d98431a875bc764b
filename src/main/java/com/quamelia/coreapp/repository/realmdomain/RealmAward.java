/*
 * Stores one award row: a long primary key, links to the user, the workout, the award type and the
 * initial day, and a date kept as epoch milliseconds behind Joda DateTime accessors.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import org.joda.time.DateTime;

/**
 * An award won by a user with a workout, for the weeks of one initial day type (or any).
 */
public class RealmAward extends RealmObject {

    @PrimaryKey
    private long uniqueIdentifier;
    private RealmUser user;
    /**
     * A link to the stored workout row, not a copy; Realm clears it to null if that workout is
     * deleted.
     */
    private RealmWorkout workout;
    private RealmAwardType type;
    private long awardDate;
    private RealmInitialDay initialDay;

    public RealmAward() {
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

    public RealmWorkout getWorkout() {
        return workout;
    }

    public void setWorkout(RealmWorkout workout) {
        this.workout = workout;
    }

    public RealmAwardType getType() {
        return type;
    }

    public void setType(RealmAwardType type) {
        this.type = type;
    }

    public DateTime getAwardDate() {
        return new DateTime(awardDate);
    }

    /**
     * Calls getMillis on the argument, so null throws NullPointerException; the zone is dropped,
     * and getAwardDate returns the same instant in the default zone.
     */
    public void setAwardDate(DateTime awardDate) {
        this.awardDate = awardDate.getMillis();
    }

    public RealmInitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(RealmInitialDay initialDay) {
        this.initialDay = initialDay;
    }
}
