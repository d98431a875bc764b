/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: a record of one workout uploaded to the service, per machine type and user.
 */
package com.quamelia.underarmourconnection.database;

public class WorkoutTrack {

    private final String machineType;
    private final int userIndex;
    private final int recordId;
    private final long workoutDateMillis;
    private final String remoteWorkoutId;

    public WorkoutTrack(String machineType, int userIndex, int recordId, long workoutDateMillis,
                        String remoteWorkoutId) {
        this.machineType = machineType;
        this.userIndex = userIndex;
        this.recordId = recordId;
        this.workoutDateMillis = workoutDateMillis;
        this.remoteWorkoutId = remoteWorkoutId;
    }

    public String getMachineType() {
        return machineType;
    }

    public int getUserIndex() {
        return userIndex;
    }

    /** The console's record number of the uploaded workout. */
    public int getRecordId() {
        return recordId;
    }

    public long getWorkoutDateMillis() {
        return workoutDateMillis;
    }

    public String getRemoteWorkoutId() {
        return remoteWorkoutId;
    }
}
