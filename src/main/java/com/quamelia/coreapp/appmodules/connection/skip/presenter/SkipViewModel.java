/*
 * Creates the demo user's workouts on a background thread, one per row of a fixed table dated
 * relative to today. Each workout goes through the lateral-trainer award evaluator, so weeks and
 * awards are updated as they would be for real data. loadAndEvaluateWorkoutData starts this work
 * at most once per view model and returns a LiveData that receives true when the work ends.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluator;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluatorLateralTrainer;

import org.joda.time.DateTime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adds the demo workouts of an L5 console for the demo user, off the main thread, with the weeks
 * and awards they earn, as a sync would. It outlives a rotation of the skip screen: a second call
 * returns the same result instead of adding the workouts again.
 */
public class SkipViewModel extends AndroidViewModel {

    /**
     * The demo workouts: days before today, hour, program, minutes, calories, average resistance,
     * average heart rate, average RPM, average power.
     */
    private static final int[][] DEMO_WORKOUTS = {
            {26, 7, WorkoutTypeL5.PROGRAM_PROGRAM_MANUAL.toInt(), 16, 190, 8, 122, 58, 120},
            {24, 7, WorkoutTypeL5.PROGRAM_FAT_BURN.toInt(), 20, 230, 9, 126, 61, 128},
            {21, 18, WorkoutTypeL5.PROGRAM_X_MODE_INTERVAL.toInt(), 14, 175, 10, 131, 63, 136},
            {19, 18, WorkoutTypeL5.PROGRAM_TOTAL_BODY.toInt(), 25, 290, 9, 128, 60, 131},
            {17, 7, WorkoutTypeL5.PROGRAM_CALORIE_GOAL.toInt(), 30, 360, 11, 134, 65, 142},
            {14, 7, WorkoutTypeL5.PROGRAM_STAND_SQUAT.toInt(), 16, 205, 12, 136, 62, 145},
            {12, 18, WorkoutTypeL5.PROGRAM_DUAL_DIRECTION.toInt(), 22, 265, 10, 130, 64, 139},
            {10, 18, WorkoutTypeL5.PROGRAM_THIGH_TONER_INTERVAL.toInt(), 18, 240, 12, 138, 66, 151},
            {8, 7, WorkoutTypeL5.PROGRAM_QUAD_POWER_INTERVAL.toInt(), 30, 395, 13, 141, 68, 158},
            {5, 7, WorkoutTypeL5.PROGRAM_LATERAL_STRIND_INTERVAL.toInt(), 24, 310, 12, 137, 67, 150},
            {3, 18, WorkoutTypeL5.PROGRAM_FAT_BURN.toInt(), 32, 405, 11, 133, 63, 144},
            {1, 18, WorkoutTypeL5.PROGRAM_X_MODE_INTERVAL.toInt(), 16, 230, 13, 142, 69, 160},
    };

    /**
     * Public flag that the background task clears once every demo workout is added, just before
     * the LiveData is posted.
     */
    public boolean mAreWorkoutsBeingEvaluated;

    /**
     * Null until the first load call. Being non-null is what marks the work as started, so it is
     * never recreated for this view model.
     */
    private MutableLiveData<Boolean> mWorkoutsEvaluated;

    public SkipViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> loadAndEvaluateWorkoutData(final SharedPreferences preferences, final User user) {
        if (mWorkoutsEvaluated == null) {
            mWorkoutsEvaluated = new MutableLiveData<>();
            // A single-use executor with one thread. Calling shutdown right after execute lets the
            // queued task finish and then lets the thread end.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    addDemoWorkouts(preferences, user);
                    mAreWorkoutsBeingEvaluated = false;
                    // Uses postValue rather than setValue because this runs off the main thread;
                    // observers receive true on the main thread.
                    mWorkoutsEvaluated.postValue(true);
                }
            });
            executor.shutdown();
        }
        return mWorkoutsEvaluated;
    }

    private void addDemoWorkouts(SharedPreferences preferences, User user) {
        // The repositories come from the application's component, so getApplication must return a
        // CoreApplication or this cast throws ClassCastException.
        AppComponent appComponent = ((CoreApplication) getApplication()).getApplicationComponent();
        AwardSyncEvaluator evaluator = new AwardSyncEvaluatorLateralTrainer(appComponent.getWorkoutRepository(),
                appComponent.getUserRepository(), appComponent.getAwardRespository(), appComponent.getWeekRepository(),
                appComponent.getWeekPerUserRepository(), appComponent.getAwardTypeRepository(),
                appComponent.getInitialDayRepository(), preferences, user);
        // Each row's date is today's midnight minus the row's day offset, with its hour set. For
        // example, the first row gives 07:00 on the day 26 days ago.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        // Record ids run from 1 to 12 in table order.
        int recordId = 1;
        for (int[] demo : DEMO_WORKOUTS) {
            DateTime date = today.minusDays(demo[0]).withHourOfDay(demo[1]);
            Workout workout = new Workout();
            workout.setUser(user);
            workout.setRecordId(recordId++);
            workout.setProgramID(demo[2]);
            workout.setDate(date);
            workout.setDateValid(true);
            workout.setYearFromConsole(date.getYear());
            workout.setMonthFromConsole(date.getMonthOfYear());
            workout.setDayFromConsole(date.getDayOfMonth());
            workout.setHoursFromConsole(date.getHourOfDay());
            // Derived values for the first row (16 minutes, 190 kcal): 960 seconds elapsed, finish
            // at 07:16, and a burn rate of 190 / 16 = 11.875 per minute.
            workout.setElapsedTime(demo[3] * 60);
            workout.setFinishTime(date.plusMinutes(demo[3]));
            workout.setCalories(demo[4]);
            workout.setAvgCalorieBurnRatePerMinute((double) demo[4] / demo[3]);
            workout.setAvgResistance(demo[5]);
            workout.setAvgHeartRate(demo[6]);
            // Each maximum is a fixed offset above its average. For the first row, heart rate 122
            // gives 140, RPM 58 gives 78 and power 120 gives 180.
            workout.setMaxHeartRate(demo[6] + 18);
            workout.setAvgRPM(demo[7]);
            workout.setMaxRpm(demo[7] + 20);
            workout.setAvgPower(demo[8]);
            workout.setMaxPower(demo[8] + 60);
            workout.setCompleted(true);
            // The workout is stored before the evaluator sees it. Week and award evaluation run
            // one workout at a time, in table order, oldest first.
            appComponent.getWorkoutRepository().add(workout);
            evaluator.updateWeekTable(workout);
            evaluator.checkForAwards(workout);
        }
    }
}
