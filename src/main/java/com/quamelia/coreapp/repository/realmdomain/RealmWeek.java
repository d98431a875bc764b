/*
 * Defines the Realm-persisted record for one week: an id, start and end instants, an initial-day
 * link and the per-user rows for that week. Dates are kept as epoch-millisecond longs, and the
 * accessors convert them to and from Joda DateTime. The nested Fields constants give the names
 * that Realm queries use for these properties.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class RealmWeek extends RealmObject {

    @PrimaryKey
    private long uniqueIdentifier;
    /**
     * Epoch milliseconds. getStartDate builds a new DateTime on each call, and setStartDate needs
     * a non-null DateTime, because it calls getMillis on it.
     */
    private long startDate;
    private long endDate;
    private RealmInitialDay initialDay;
    private RealmList<RealmWeekPerUser> weeksPerUser;
    private RealmList<RealmWorkout> oldWorkoutsNotUse;

    public class Fields {
        public static final String TABLE = "RealmWeek";
        public static final String UNIQUE_ID = "uniqueIdentifier";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";
        /**
         * This is a link path, so a query on it matches the type property of the linked
         * RealmInitialDay, not the link itself.
         */
        public static final String INITIAL_DAY = "initialDay.type";
        public static final String WEEKS_PER_USER = "weeksPerUser";
    }

    public RealmWeek() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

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

    public RealmInitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(RealmInitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public RealmList<RealmWeekPerUser> getWeeksPerUser() {
        return weeksPerUser;
    }

    public void setWeeksPerUser(RealmList<RealmWeekPerUser> weeksPerUser) {
        this.weeksPerUser = weeksPerUser;
    }
}
