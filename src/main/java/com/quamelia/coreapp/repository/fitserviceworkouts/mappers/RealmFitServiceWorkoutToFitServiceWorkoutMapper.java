/*
 * Copies a stored fitness-service row into a new FitServiceWorkout, turning its linked workout
 * into a plain object through the workout mapper. Only the one-argument map fills a result. It
 * needs a non-null source that is read while its Realm is open.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.mappers;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;

public class RealmFitServiceWorkoutToFitServiceWorkoutMapper implements Mapper<RealmFitServiceWorkout, FitServiceWorkout> {

    @Override
    public FitServiceWorkout map(RealmFitServiceWorkout source) {
        FitServiceWorkout fitServiceWorkout = new FitServiceWorkout();
        fitServiceWorkout.setUniqueIdentifier(source.getUniqueIdentifier());
        // The null check keeps a row without a linked workout away from the workout mapper. Such a
        // row maps to a FitServiceWorkout whose workout is null.
        fitServiceWorkout.setWorkout(source.getWorkout() == null ? null : new RealmWorkoutToWorkoutMapper().map(source.getWorkout()));
        fitServiceWorkout.setIsSynchronizedWithNativeFitService(source.isIsSynchronizedWithNativeFitService());
        return fitServiceWorkout;
    }

    @Override
    public FitServiceWorkout map(RealmFitServiceWorkout source, FitServiceWorkout target) {
        return null;
    }

    @Override
    public FitServiceWorkout mapOneLevel(RealmFitServiceWorkout source) {
        return null;
    }

    @Override
    public FitServiceWorkout mapTwoLevelsLight(RealmFitServiceWorkout source) {
        return null;
    }

    @Override
    public FitServiceWorkout mapLight(RealmFitServiceWorkout source) {
        return null;
    }
}
