/*
 * Data holder that links a Workout to an upload flag. It is created empty, with the identifier at
 * -1, the workout null and the flag false until set.
 */
package com.quamelia.coreapp.domain.dto;

/**
 * A workout to upload to a fitness service, and whether it went up.
 */
public class FitServiceWorkout {

    private long uniqueIdentifier = -1;
    private Workout workout;
    private boolean isSynchronizedWithNativeFitService;

    public FitServiceWorkout() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    /**
     * The accessors add is and setIs before a field name that already begins with is, giving
     * isIsSynchronizedWithNativeFitService.
     */
    public boolean isIsSynchronizedWithNativeFitService() {
        return isSynchronizedWithNativeFitService;
    }

    public void setIsSynchronizedWithNativeFitService(boolean isSynchronizedWithNativeFitService) {
        this.isSynchronizedWithNativeFitService = isSynchronizedWithNativeFitService;
    }
}
