/*
 * Holds one user's totals for one week: calories, time, workouts and resistance, plus two award
 * flags, an initial-day link and the workouts counted. The week is stored as a plain long id
 * rather than a link, so a query finds the rows for a week by comparing WEEK_ID with that week's
 * id. The user is a real link, and Fields.USER reaches into it. With no constructor declared, Java
 * supplies the public no-argument one that Realm needs, and new rows start with every total at 0
 * and both flags false.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmWeekPerUser extends RealmObject {

    @PrimaryKey
    private long uniqueIdentifier;
    /**
     * A copy of the owning RealmWeek's uniqueIdentifier. Nothing here keeps it in step with
     * RealmWeek.weeksPerUser, so whoever writes the row has to set both.
     */
    private long weekUniqueIdentifier;
    private RealmUser user;
    private int totalCalories;
    private int totalTime;
    private int totalWorkouts;
    private int totalResistance;
    /**
     * Plain stored flags. No code in this class derives them from totalWorkouts, so the code that
     * writes the row decides their values.
     */
    private boolean isAwardedWithMostWorkoutsPerWeek;
    private boolean isAwardedWithThreeOrMoreWorkoutsPerWeek;
    private RealmInitialDay initialDay;
    private RealmList<RealmWorkout> workouts;

    public class Fields {
        public static final String UNIQUE_ID = "uniqueIdentifier";
        public static final String WEEK_ID = "weekUniqueIdentifier";
        /**
         * A link path that filters on the linked RealmUser's index property. It matches the
         * "index" key that UserRealmRepository.update uses to look users up.
         */
        public static final String USER = "user.index";
        public static final String TOTAL_WORKOUTS = "totalWorkouts";
        public static final String TOTAL_CALORIES = "totalCalories";
        public static final String TOTAL_TIME = "totalTime";
        public static final String TOTAL_RESISTANCE = "totalResistance";
        /**
         * These strings must match the field names exactly, including the "is" prefix, or Realm
         * queries that use them fail on the unknown property.
         */
        public static final String AWARDED_MOST_WORKOUTS_WEEK = "isAwardedWithMostWorkoutsPerWeek";
        public static final String AWARDED_3_MORE_WORKOUTS_WEEK = "isAwardedWithThreeOrMoreWorkoutsPerWeek";
        public static final String INITIAL_DAY = "initialDay.type";
    }

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalWorkouts() {
        return totalWorkouts;
    }

    public void setTotalWorkouts(int totalWorkouts) {
        this.totalWorkouts = totalWorkouts;
    }

    public int getTotalResistance() {
        return totalResistance;
    }

    public void setTotalResistance(int totalResistance) {
        this.totalResistance = totalResistance;
    }

    /**
     * Accessor names keep the field's "is" prefix, which gives the doubled isIs form.
     */
    public boolean isIsAwardedWithMostWorkoutsPerWeek() {
        return isAwardedWithMostWorkoutsPerWeek;
    }

    public void setIsAwardedWithMostWorkoutsPerWeek(boolean isAwardedWithMostWorkoutsPerWeek) {
        this.isAwardedWithMostWorkoutsPerWeek = isAwardedWithMostWorkoutsPerWeek;
    }

    public boolean isIsAwardedWithThreeOrMoreWorkoutsPerWeek() {
        return isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    public void setIsAwardedWithThreeOrMoreWorkoutsPerWeek(boolean isAwardedWithThreeOrMoreWorkoutsPerWeek) {
        this.isAwardedWithThreeOrMoreWorkoutsPerWeek = isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    /**
     * Reads the same initialDay field that Fields.INITIAL_DAY queries through its type property.
     * The accessor is spelled with a lowercase d.
     */
    public RealmInitialDay getInitialday() {
        return initialDay;
    }

    public void setInitialday(RealmInitialDay initialday) {
        this.initialDay = initialday;
    }

    public long getWeekUniqueIdentifier() {
        return weekUniqueIdentifier;
    }

    public void setWeekUniqueIdentifier(long weekUniqueIdentifier) {
        this.weekUniqueIdentifier = weekUniqueIdentifier;
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmList<RealmWorkout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(RealmList<RealmWorkout> workouts) {
        this.workouts = workouts;
    }
}
