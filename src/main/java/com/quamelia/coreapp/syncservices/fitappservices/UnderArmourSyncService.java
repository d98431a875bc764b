/*
 * Background job that uploads the current user's locally stored workouts to the Under Armour
 * workout service, one workout at a time. onHandleWork accepts only the sync action, then loads
 * dependencies, marks the sync as in progress in shared preferences, and finds the last workout
 * already synced for this machine type and console user. It then queries every workout with a
 * higher record ID, or all of them when there is no usable sync record. It sends the first
 * workout, and each success or duplicate-error callback advances mWorkoutsCounter and sends the
 * next one. The in-progress flag is cleared when the list is used up, when no device info exists,
 * when a JSON field fails, or on any error other than "already exists".
 */
package com.quamelia.coreapp.syncservices.fitappservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.maxtrainerdata.MaxTrainerType;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByWorkoutTrackSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsWithIdHigherThan;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.workouts.WorkoutCallback;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class UnderArmourSyncService extends JobIntentService implements WorkoutCallback {

    public static final String TAG = UnderArmourSyncService.class.getSimpleName();

    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 1000;

    private Repository<Workout> mWorkoutRepository;
    private Repository<User> mUserRepository;
    /**
     * Workouts chosen for the current run; it is replaced on every run and indexed by
     * mWorkoutsCounter.
     */
    private ArrayList<Workout> mWorkoutsList;
    /**
     * The only intent action onHandleWork acts on; intents carrying any other action are ignored.
     */
    public static final String ACTION_SYNC_WITH_UNDER_ARMOUR = "com.quamelia.coreapp.syncservices.action.SYNC_WITH_UNDER_ARMOUR";
    private User mCurrentUser;
    /**
     * Index of the next workout in mWorkoutsList to send; it is reset to 0 at the start of each
     * run.
     */
    private int mWorkoutsCounter = 0;
    private DeviceInfo mDeviceInfo;
    private SharedPreferences mPreferences;
    private WorkoutService mUnderArmourWorkoutService;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // Every enqueue for this class uses the same JOB_ID, as JobIntentService requires for work
        // sent to one service.
        enqueueWork(context, UnderArmourSyncService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SYNC_WITH_UNDER_ARMOUR.equals(action)) {
                handleSyncWorkoutsAction();
            }
        }
    }

    private void handleSyncWorkoutsAction() {
        Log.d(TAG, "DEBUG - STARTED UNDER ARMOUR SYNC DATA SERVICE");
        // This must run first, because it loads mDeviceInfo, mCurrentUser and the preferences that
        // the branch below relies on.
        initDataBaseElements();
        mWorkoutsCounter = 0;
        if (mDeviceInfo != null) {
            getWorkoutsToSyncWithUnderArmour();
        } else {
            // With no device info there is no machine type to sync against, so the flag set a
            // moment ago by initDataBaseElements is cleared and nothing is sent.
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
    }

    private void initDataBaseElements() {
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mPreferences = appComponent.getSharedPreferences();
        mWorkoutRepository = appComponent.getWorkoutRepository();
        mUserRepository = appComponent.getUserRepository();
        Repository<DeviceInfo> deviceInfoRepository = appComponent.getDeviceInfoRepository();
        mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        mDeviceInfo = deviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        mUnderArmourWorkoutService = new WorkoutService(getApplicationContext(),
                "YOUR_UNDER_ARMOUR_CLIENT_ID",
                "YOUR_UNDER_ARMOUR_CLIENT_SECRET", appComponent.getWorkoutTrackDaoHelper());
        // The flag is set to true here, and every path that ends the run sets it back to false.
        mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", true).apply();
    }

    private void getWorkoutsToSyncWithUnderArmour() {
        // Sync progress is tracked per machine-type string and per console user index, so each
        // user on each machine resumes from its own last synced record.
        WorkoutTrack workoutTrack = mUnderArmourWorkoutService.getLastSyncedWorkoutRecord(getMachineType(mDeviceInfo.getDeviceType()), mCurrentUser.getIndex());
        if (workoutTrack == null) {
            getAllRecordsFromDatabase();
        } else {
            checkIfWorkoutRecordExists(workoutTrack);
        }
    }

    private void checkIfWorkoutRecordExists(WorkoutTrack workoutTrack) {
        WorkoutByWorkoutTrackSpecification specification = new WorkoutByWorkoutTrackSpecification(workoutTrack);
        Workout foundWorkout = mWorkoutRepository.queryForFirst(specification);
        // A sync record with no matching local workout leads to a full upload; any workouts the
        // remote side already has are then skipped through the already-exists branch of
        // onWorkoutSaveError.
        if (foundWorkout == null) {
            getAllRecordsFromDatabase();
        } else {
            getRecordsHigherThanLastSyncedRecordId(foundWorkout.getRecordId());
        }
    }

    private void getAllRecordsFromDatabase() {
        // Every workout of the user with a record ID greater than -1 is selected, which means all
        // non-negative IDs.
        final int recordInitialId = -1;
        WorkoutsWithIdHigherThan workoutsWithIdHigherThan = new WorkoutsWithIdHigherThan(mCurrentUser, recordInitialId);
        mWorkoutsList = new ArrayList<>(mWorkoutRepository.query(workoutsWithIdHigherThan));
        syncWorkouts(mWorkoutsCounter);
    }

    private void getRecordsHigherThanLastSyncedRecordId(int RECORD_ID) {
        // For example, if the last synced record ID is 42, only workouts whose record ID is higher
        // than 42 are queued.
        WorkoutsWithIdHigherThan workoutsWithIdHigherThan = new WorkoutsWithIdHigherThan(mCurrentUser, RECORD_ID);
        mWorkoutsList = new ArrayList<>(mWorkoutRepository.query(workoutsWithIdHigherThan));
        syncWorkouts(mWorkoutsCounter);
    }

    private void syncWorkouts(int index) {
        // An empty list goes straight to the else branch and ends the run at once with the flag
        // cleared.
        if (index < mWorkoutsList.size()) {
            // This service is passed as the callback, so the next step comes from
            // onWorkoutSaveSuccess or onWorkoutSaveError rather than from a loop here.
            mUnderArmourWorkoutService.addWorkoutToUnderArmour(buildJSONObject(mWorkoutsList.get(index)), this);
        } else {
            Log.d(TAG, "DONE SYNCING UNDER ARMOUR WORKOUTS...");
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
    }

    private JSONObject buildJSONObject(Workout workout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RECORD_ID", workout.getRecordId());
            jsonObject.put("ORIGINAL_SECOND", workout.getSecondsFromConsole());
            jsonObject.put("ORIGINAL_MINUTE", workout.getMinutesFromConsole());
            jsonObject.put("ORIGINAL_HOUR", workout.getHoursFromConsole());
            jsonObject.put("ORIGINAL_DAY", workout.getDayFromConsole());
            jsonObject.put("ORIGINAL_MONTH", workout.getMonthFromConsole());
            jsonObject.put("ORIGINAL_YEAR", workout.getYearFromConsole());
            // The same machine-type string used to look up the last synced record is also sent
            // with each workout.
            jsonObject.put("MACHINE_TYPE", getMachineType(mDeviceInfo.getDeviceType()));
            jsonObject.put("CONSOLE_USER_NUMBER", mCurrentUser.getIndex());
            jsonObject.put("NAME", "Bowflex LateralX Workout");
            jsonObject.put("ACTIVITY_TYPE", getActivityType(mDeviceInfo.getDeviceType()));
            jsonObject.put("TIME_ZONE", SimpleTimeZone.getDefault());
            // The start time is the workout date in epoch milliseconds, while the elapsed time and
            // calories are sent as Double values in the units named on the lines before each.
            jsonObject.put("START_TIME", workout.getDate().getMillis());
            jsonObject.put("ELAPSED_TIME_UNIT", "ELAPSED_TIME_SECONDS");
            jsonObject.put("ELAPSED_TIME", Double.valueOf(workout.getElapsedTime()));
            jsonObject.put("METABOLIC_ENERGY_TOTAL_UNIT", "METABOLIC_ENERGY_CALORIES");
            jsonObject.put("METABOLIC_ENERGY_TOTAL", Double.valueOf(workout.getCalories()));
            jsonObject.put("HEART_RATE_AVG", workout.getAvgHeartRate());
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put clears the in-progress flag.
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
        return jsonObject;
    }

    /**
     * L3 and L5 map to their own enum names, M5 and M5B map to MaxTrainerType names, and every
     * other device type falls through to MAX_TRAINER_7; changing this mapping changes which sync
     * record getLastSyncedWorkoutRecord finds.
     */
    private String getMachineType(DeviceType deviceType) {
        if (deviceType.getType() == DeviceTypeEnum.L3.getType()) {
            return DeviceTypeEnum.L3.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.L5.getType()) {
            return DeviceTypeEnum.L5.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.M5.getType()) {
            return MaxTrainerType.MAX_TRAINER_5.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.M5B.getType()) {
            return MaxTrainerType.MAX_TRAINER_5B.toString();
        }
        return MaxTrainerType.MAX_TRAINER_7.toString();
    }

    /**
     * L3 and L5 share one activity code, and every other device type gets the other code.
     */
    private String getActivityType(DeviceType deviceType) {
        if ((deviceType.getType() == DeviceTypeEnum.L3.getType()) || (deviceType.getType() == DeviceTypeEnum.L5.getType())) {
            return "211";
        }
        return "14";
    }

    @Override
    public void onWorkoutSaveSuccess(String response) {
        Log.d(TAG, "WORKOUT SYNCED WITH UNDER ARMOUR: " + response);
        // Advancing and sending again continues the chain until syncWorkouts runs past the end of
        // the list.
        mWorkoutsCounter++;
        syncWorkouts(mWorkoutsCounter);
    }

    @Override
    public void onWorkoutSaveError(UnderArmourError underArmourError) {
        // An error whose recommendation matches the already-exists string resource is treated as
        // done, and the run moves on to the next workout.
        if (underArmourError.getErrorRecommendation().equals(getString(R.string.error_workout_already_exists_recommendation))) {
            Log.d(TAG, "ERROR SYNCING WORKOUT WITH UNDER ARMOUR: " + underArmourError.getErrorRecommendation());
            Log.d(TAG, "CONTINUING THE PROCESS WITH NEXT WORKOUT...");
            mWorkoutsCounter++;
            syncWorkouts(mWorkoutsCounter);
        } else {
            // Any other error stops the run without advancing the counter; the next run works out
            // its starting point again from the last synced record.
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
            Log.d(TAG, "ERROR SYNCING WORKOUT WITH UNDER ARMOUR - SYNC FINISHED: " + underArmourError.getErrorRecommendation());
        }
    }

    @Override
    public void onDestroy() {
        // Only logs after the superclass teardown; no sync state is cleared here.
        super.onDestroy();
        Log.d(TAG, "DEBUG - UNDER ARMOUR SYNC DATA SERVICE STOPPED...");
    }
}
