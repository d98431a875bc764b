/*
 * Holds one stored workout as a Realm object: a primary-key id, the owning user, the awards
 * earned, and a flat set of counters and averages for the session. Each accessor reads or writes
 * its field directly, except for the date and finish time. Those two are stored as long
 * millisecond values and converted to and from Joda DateTime in their getter and setter.
 * WorkoutToRealmWorkoutMapper fills instances and WorkoutRealmRepository saves them with
 * copyToRealmOrUpdate. The specifications query fields by their string names, so renaming a field
 * means renaming it in those queries too.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import org.joda.time.DateTime;

/**
 * One workout read from the console. date and finishTime are kept as epoch milliseconds.
 */
public class RealmWorkout extends RealmObject {

    /**
     * The primary key. copyToRealmOrUpdate overwrites the stored workout with the same value
     * instead of adding a second one. The repository gives a new workout the current maximum plus
     * one, so ids start at 0 and grow by 1.
     */
    @PrimaryKey
    private long uniqueIdentifier;
    /**
     * A link to a stored user. WorkoutByWorkoutTrackSpecification filters on its index through the
     * path "user.index".
     */
    private RealmUser user;
    /**
     * Epoch milliseconds. If setDate is never called this stays 0, which getDate turns into the
     * start of the epoch.
     */
    private long date;
    /**
     * Queried by the name "recordID" together with the user index, while the accessors are spelled
     * getRecordId and setRecordId.
     */
    private int recordID;
    private int programID;
    /**
     * The console's own day, month, year, hours, minutes and seconds are stored as given. Nothing
     * in this class derives them from date or keeps the two in step.
     */
    private int dayFromConsole;
    private int monthFromConsole;
    private int yearFromConsole;
    private int secondsFromConsole;
    private int minutesFromConsole;
    private int hoursFromConsole;
    /**
     * Epoch milliseconds, converted the same way as date.
     */
    private long finishTime;
    private int elapsedTime;
    private int calories;
    private int avgHeartRate;
    private int avgHeartRateMeasurementTime;
    private int avgResistance;
    private boolean completed;
    private boolean dateValid;
    /**
     * Holds links to stored awards. The mapper fills it only with awards it finds by id in the
     * same Realm.
     */
    private RealmList<RealmAward> awardsList;
    private int avgLateralWidth;
    private int avgPower;
    private int avgRPM;
    private int deltaTime;
    private int timeInForwardedDirection;
    private int timeInLowerBodyPosition;
    private int timeInReverseDirection;
    private int timeInTotalBodyPosition;
    private int timeInUpperBodyPosition;
    private int totalIntervals;
    /**
     * The one floating-point measurement; every other counter and average is an int.
     */
    private double avgCalorieBurnPerMinute;
    private int completedIntervals;
    private int highestBurnRate;
    private int fitnessTestError;
    private int intervalAvgBurnRate;
    private int intervalDone;
    private int maxPower;
    private int maxRpm;
    private int averageIntensity;
    private int afterBurnAchieved;
    private int afterBurnTime;
    private int consoleResetFlag;
    private int maxHeartRate;

    /**
     * Realm needs a public no-argument constructor to create instances, so this one has to stay.
     */
    public RealmWorkout() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * The repository's add replaces a negative id before saving. An id of 0 or more is kept as
     * given.
     */
    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }

    /**
     * Builds a new DateTime from the stored milliseconds on every call, in the default time zone.
     * Two calls therefore give equal but separate objects.
     */
    public DateTime getDate() {
        return new DateTime(date);
    }

    /**
     * Keeps only the instant, so the zone or chronology of the given DateTime is dropped. A null
     * argument throws NullPointerException at getMillis.
     */
    public void setDate(DateTime date) {
        this.date = date.getMillis();
    }

    public int getRecordId() {
        return recordID;
    }

    public void setRecordId(int recordID) {
        this.recordID = recordID;
    }

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public int getDayFromConsole() {
        return dayFromConsole;
    }

    public void setDayFromConsole(int dayFromConsole) {
        this.dayFromConsole = dayFromConsole;
    }

    public int getMonthFromConsole() {
        return monthFromConsole;
    }

    public void setMonthFromConsole(int monthFromConsole) {
        this.monthFromConsole = monthFromConsole;
    }

    public int getYearFromConsole() {
        return yearFromConsole;
    }

    public void setYearFromConsole(int yearFromConsole) {
        this.yearFromConsole = yearFromConsole;
    }

    public int getSecondsFromConsole() {
        return secondsFromConsole;
    }

    public void setSecondsFromConsole(int secondsFromConsole) {
        this.secondsFromConsole = secondsFromConsole;
    }

    public int getMinutesFromConsole() {
        return minutesFromConsole;
    }

    public void setMinutesFromConsole(int minutesFromConsole) {
        this.minutesFromConsole = minutesFromConsole;
    }

    public int getHoursFromConsole() {
        return hoursFromConsole;
    }

    public void setHoursFromConsole(int hoursFromConsole) {
        this.hoursFromConsole = hoursFromConsole;
    }

    /**
     * Same conversion as getDate; an unset value comes back as the start of the epoch.
     */
    public DateTime getFinishTime() {
        return new DateTime(finishTime);
    }

    /**
     * Same as setDate: only the instant is kept, and null throws.
     */
    public void setFinishTime(DateTime finishTime) {
        this.finishTime = finishTime.getMillis();
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgHeartRateMeasurementTime() {
        return avgHeartRateMeasurementTime;
    }

    public void setAvgHeartRateMeasurementTime(int avgHeartRateMeasurementTime) {
        this.avgHeartRateMeasurementTime = avgHeartRateMeasurementTime;
    }

    public int getAvgResistance() {
        return avgResistance;
    }

    public void setAvgResistance(int avgResistance) {
        this.avgResistance = avgResistance;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isDateValid() {
        return dateValid;
    }

    public void setDateValid(boolean dateValid) {
        this.dateValid = dateValid;
    }

    public RealmList<RealmAward> getAwardsList() {
        return awardsList;
    }

    /**
     * Replaces the whole list. The mapper passes a freshly built one each time it maps.
     */
    public void setAwardsList(RealmList<RealmAward> awardsList) {
        this.awardsList = awardsList;
    }

    public int getAvgLateralWidth() {
        return avgLateralWidth;
    }

    public void setAvgLateralWidth(int avgLateralWidth) {
        this.avgLateralWidth = avgLateralWidth;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public int getAvgRPM() {
        return avgRPM;
    }

    public void setAvgRPM(int avgRPM) {
        this.avgRPM = avgRPM;
    }

    public int getDeltaTime() {
        return deltaTime;
    }

    public void setDeltaTime(int deltaTime) {
        this.deltaTime = deltaTime;
    }

    public int getTimeInForwaredDirection() {
        return timeInForwardedDirection;
    }

    public void setTimeInForwardedDirection(int timeInForwardedDirection) {
        this.timeInForwardedDirection = timeInForwardedDirection;
    }

    public int getTimeInLowerBodyPosition() {
        return timeInLowerBodyPosition;
    }

    public void setTimeInLowerBodyPosition(int timeInLowerBodyPosition) {
        this.timeInLowerBodyPosition = timeInLowerBodyPosition;
    }

    public int getTimeInReverseDirection() {
        return timeInReverseDirection;
    }

    public void setTimeInReverseDirection(int timeInReverseDirection) {
        this.timeInReverseDirection = timeInReverseDirection;
    }

    public int getTimeInTotalBodyPosition() {
        return timeInTotalBodyPosition;
    }

    public void setTimeInTotalBodyPosition(int timeInTotalBodyPosition) {
        this.timeInTotalBodyPosition = timeInTotalBodyPosition;
    }

    public int getTimeInUpperBodyPosition() {
        return timeInUpperBodyPosition;
    }

    public void setTimeInUpperBodyPosition(int timeInUpperBodyPosition) {
        this.timeInUpperBodyPosition = timeInUpperBodyPosition;
    }

    public int getTotalIntervals() {
        return totalIntervals;
    }

    public void setTotalIntervals(int totalIntervals) {
        this.totalIntervals = totalIntervals;
    }

    public double getAvgCalorieBurnPerMinute() {
        return avgCalorieBurnPerMinute;
    }

    /**
     * Stored as given; the mapper fills it from the source's getAvgCalorieBurnRatePerMinute.
     */
    public void setAvgCalorieBurnPerMinute(double avgCalorieBurnPerMinute) {
        this.avgCalorieBurnPerMinute = avgCalorieBurnPerMinute;
    }

    public int isCompletedIntervals() {
        return completedIntervals;
    }

    public void setCompletedIntervals(int completedIntervals) {
        this.completedIntervals = completedIntervals;
    }

    public int getHighestBurnRate() {
        return highestBurnRate;
    }

    public void setHighestBurnRate(int highestBurnRate) {
        this.highestBurnRate = highestBurnRate;
    }

    public int getFitnessTestError() {
        return fitnessTestError;
    }

    public void setFitnessTestError(int fitnessTestError) {
        this.fitnessTestError = fitnessTestError;
    }

    public int getIntervalAvgBurnRate() {
        return intervalAvgBurnRate;
    }

    public void setIntervalAvgBurnRate(int intervalAvgBurnRate) {
        this.intervalAvgBurnRate = intervalAvgBurnRate;
    }

    public int getIntervalDone() {
        return intervalDone;
    }

    public void setIntervalDone(int intervalDone) {
        this.intervalDone = intervalDone;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public int getMaxRpm() {
        return maxRpm;
    }

    public void setMaxRpm(int maxRpm) {
        this.maxRpm = maxRpm;
    }

    public int getAverageIntensity() {
        return averageIntensity;
    }

    public void setAverageIntensity(int averageIntensity) {
        this.averageIntensity = averageIntensity;
    }

    public int getAfterBurnAchieved() {
        return afterBurnAchieved;
    }

    public void setAfterBurnAchieved(int afterBurnAchieved) {
        this.afterBurnAchieved = afterBurnAchieved;
    }

    public int getAfterBurnTime() {
        return afterBurnTime;
    }

    public void setAfterBurnTime(int afterBurnTime) {
        this.afterBurnTime = afterBurnTime;
    }

    public int getConsoleResetFlag() {
        return consoleResetFlag;
    }

    public void setConsoleResetFlag(int consoleResetFlag) {
        this.consoleResetFlag = consoleResetFlag;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }
}
