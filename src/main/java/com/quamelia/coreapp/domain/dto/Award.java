package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * An award won by a user with a workout. sortDateTime orders the awards: the first day of
 * the award week for a weekly award, else the award date. timesValue is how often it was won.
 */
public class Award {

    /**
     * Mutable data holder for an award, created empty and filled through setters, with no checks
     * and no derived values. sortDateTime is stored as given; this class never computes it from
     * awardDate or initialDay. The two boolean flags start false and the identifier starts at -1.
     */
    private long uniqueIdentifier = -1;
    private User user;
    private Workout workout;
    private AwardType type;
    private DateTime awardDate;
    private InitialDay initialDay;
    /**
     * Whoever fills the award must set this to match the rule in the class comment; the class
     * itself never derives it.
     */
    private DateTime sortDateTime;
    /**
     * Stays 0 until set; no code here increments it.
     */
    private int timesValue;
    /**
     * Defaults to false and is read through isNeedShowLoadingData.
     */
    private boolean needShowLoadingData;
    /**
     * Defaults to false until setForceShowPopUpAnimation(true) is called.
     */
    private boolean forceShowPopUpAnimation;

    public Award() {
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

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public AwardType getType() {
        return type;
    }

    public void setType(AwardType type) {
        this.type = type;
    }

    public DateTime getAwardDate() {
        return awardDate;
    }

    public void setAwardDate(DateTime awardDate) {
        this.awardDate = awardDate;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public DateTime getSortDateTime() {
        return sortDateTime;
    }

    public void setSortDateTime(DateTime sortDateTime) {
        this.sortDateTime = sortDateTime;
    }

    public int getTimesValue() {
        return timesValue;
    }

    public void setTimesValue(int timesValue) {
        this.timesValue = timesValue;
    }

    public boolean isNeedShowLoadingData() {
        return needShowLoadingData;
    }

    public void setNeedShowLoadingData(boolean needShowLoadingData) {
        this.needShowLoadingData = needShowLoadingData;
    }

    public boolean isForceShowPopUpAnimation() {
        return forceShowPopUpAnimation;
    }

    public void setForceShowPopUpAnimation(boolean forceShowPopUpAnimation) {
        this.forceShowPopUpAnimation = forceShowPopUpAnimation;
    }
}
