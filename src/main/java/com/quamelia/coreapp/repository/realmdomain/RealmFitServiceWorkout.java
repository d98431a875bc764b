/*
 * Rows are keyed by a caller-supplied long and link to a RealmWorkout rather than copying it.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A workout to upload to a fitness service, and whether it went up.
 */
public class RealmFitServiceWorkout extends RealmObject {

    @PrimaryKey
    private long uniqueIdentifier;
    private RealmWorkout workout;
    /**
     * A Java boolean defaults to false, so a row created without setting it counts as not
     * synchronized; queries must use the field name isSynchronizedWithNativeFitService, not the
     * accessor name.
     */
    private boolean isSynchronizedWithNativeFitService;

    public RealmFitServiceWorkout() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmWorkout getWorkout() {
        return workout;
    }

    public void setWorkout(RealmWorkout workout) {
        this.workout = workout;
    }

    public boolean isIsSynchronizedWithNativeFitService() {
        return isSynchronizedWithNativeFitService;
    }

    public void setIsSynchronizedWithNativeFitService(boolean isSynchronizedWithNativeFitService) {
        this.isSynchronizedWithNativeFitService = isSynchronizedWithNativeFitService;
    }
}
