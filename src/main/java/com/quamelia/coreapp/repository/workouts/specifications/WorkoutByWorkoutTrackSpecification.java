package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.underarmourconnection.database.WorkoutTrack;

import io.realm.Realm;

/**
 * The local workout a fitness-service upload record stands for: the same user number and console
 * record number.
 */
public class WorkoutByWorkoutTrackSpecification implements RealmWorkoutSpecification.UniqueResult {

    private final WorkoutTrack mWorkoutTrack;

    public WorkoutByWorkoutTrackSpecification(WorkoutTrack workoutTrack) {
        mWorkoutTrack = workoutTrack;
    }

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        return realm.where(RealmWorkout.class)
                .equalTo("user.index", mWorkoutTrack.getUserIndex())
                .equalTo("recordID", mWorkoutTrack.getRecordId())
                .findFirst();
    }
}
