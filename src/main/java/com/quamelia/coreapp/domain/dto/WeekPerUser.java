/*
 * Holds one user's figures for a single week: four integer totals, two award flags, the week's
 * initial day, the week's workouts and two long identifiers. The nine-argument constructor fills
 * everything except the two identifiers, which only their setters assign and which otherwise stay
 * 0. The four string constants carry snake_case names that match the four totals one to one.
 * Accessors read and write the fields directly, with no checks or copies.
 */
package com.quamelia.coreapp.domain.dto;

import java.util.List;

public class WeekPerUser {
    /**
     * Each constant's text is the snake_case form of the total it sits beside, for example
     * "total_calories" for totalCalories.
     */
    public static final String TOTAL_CALORIES = "total_calories";
    public static final String TOTAL_TIME = "total_time";
    public static final String TOTAL_WORKOUTS = "total_workouts";
    public static final String TOTAL_RESISTANCE = "total_resistance";


    private User user;
    private List<Workout> workouts;
    private int totalCalories;
    private int totalTime;
    private int totalWorkouts;
    private int totalResistance;
    private boolean isAwardedWithMostWorkoutsPerWeek;
    private boolean isAwardedWithThreeOrMoreWorkoutsPerWeek;
    private InitialDay initialDay;
    /**
     * Never set by either constructor, so it reads 0 until setWeekUniqueIdentifier is called.
     */
    private long weekUniqueIdentifier;
    /**
     * Kept separate from weekUniqueIdentifier, and likewise 0 until its own setter runs.
     */
    private long uniqueIdentifier;

    /**
     * Leaves every field at its Java default: user, workouts and initialDay are null, the totals
     * are 0 and both award flags are false.
     */
    public WeekPerUser(){}

    /**
     * The list is stored as the same reference, so later changes the caller makes to it show
     * through getWorkouts.
     */
    public WeekPerUser(User user, int totalCalories, int totalTime, int totalWorkouts, int totalResistance,
                       boolean isAwardedWithMostWorkoutsPerWeek, boolean isAwardedWithThreeOrMoreWorkoutsPerWeek, InitialDay initialDay, List<Workout> workouts) {
        this.user = user;
        this.totalCalories = totalCalories;
        this.totalTime = totalTime;
        this.totalWorkouts = totalWorkouts;
        this.totalResistance = totalResistance;
        this.isAwardedWithMostWorkoutsPerWeek = isAwardedWithMostWorkoutsPerWeek;
        this.isAwardedWithThreeOrMoreWorkoutsPerWeek = isAwardedWithThreeOrMoreWorkoutsPerWeek;
        this.initialDay = initialDay;
        this.workouts = workouts;
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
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

    public boolean isAwardedWithMostWorkoutsPerWeek() {
        return isAwardedWithMostWorkoutsPerWeek;
    }

    /**
     * The setter takes the "setIs" prefix while the getter is isAwardedWithMostWorkoutsPerWeek, so
     * the two names do not form a plain get/set pair.
     */
    public void setIsAwardedWithMostWorkoutsPerWeek(boolean awardedWithMostWorkoutPerWeek) {
        isAwardedWithMostWorkoutsPerWeek = awardedWithMostWorkoutPerWeek;
    }

    public boolean isAwardedWithThreeOrMoreWorkoutsPerWeek() {
        return isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    public void setIsAwardedWithThreeOrMoreWorkoutsPerWeek(boolean awardedWithTreeOrMoreTimes) {
        isAwardedWithThreeOrMoreWorkoutsPerWeek = awardedWithTreeOrMoreTimes;
    }

    /**
     * This accessor pair spells the field as "Initialday" with a lowercase d, while the field
     * itself is initialDay.
     */
    public InitialDay getInitialday() {
        return initialDay;
    }

    public void setInitialday(InitialDay initialday) {
        this.initialDay = initialday;
    }

    public long getWeekUniqueIdentifier() {
        return weekUniqueIdentifier;
    }

    /**
     * Despite its parameter name, this writes only weekUniqueIdentifier and leaves the
     * uniqueIdentifier field unchanged.
     */
    public void setWeekUniqueIdentifier(long uniqueIdentifier) {
        this.weekUniqueIdentifier = uniqueIdentifier;
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's workouts.
     */
    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }
}
