/*
 * Fills a caller-supplied RealmFitServiceWorkout from a FitServiceWorkout, linking the workout by
 * looking it up in the Realm given to the constructor. Only the two-argument map is used. It
 * returns the same target it was given, so the repository can pass a new object and upsert the
 * result directly.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.mappers;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Fills a RealmFitServiceWorkout; its workout is the stored one with the same identifier.
 */
public class FitServiceWorkoutToRealmFitServiceWorkoutMapper implements Mapper<FitServiceWorkout, RealmFitServiceWorkout> {

    private final Realm mRealm;

    public FitServiceWorkoutToRealmFitServiceWorkoutMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmFitServiceWorkout map(FitServiceWorkout source) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout map(FitServiceWorkout source, RealmFitServiceWorkout target) {
        target.setUniqueIdentifier(source.getUniqueIdentifier());
        // A null workout leaves the link empty. A workout whose id has no stored row also ends up
        // null, because findFirst returns null when nothing matches.
        target.setWorkout(source.getWorkout() == null ? null : mRealm.where(RealmWorkout.class)
                .equalTo("uniqueIdentifier", source.getWorkout().getUniqueIdentifier()).findFirst());
        target.setIsSynchronizedWithNativeFitService(source.isIsSynchronizedWithNativeFitService());
        return target;
    }

    @Override
    public RealmFitServiceWorkout mapOneLevel(FitServiceWorkout source) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout mapTwoLevelsLight(FitServiceWorkout source) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout mapLight(FitServiceWorkout source) {
        return null;
    }
}
