/*
 * Sends the workouts that Google Fit or the MyFitnessPal diary has not received yet, as background
 * jobs that share one job id and are told apart by the intent action. The Google Fit path collects
 * every unsynchronized FitServiceWorkout and hands them to the app's GoogleFitHelper. The
 * MyFitnessPal path is guarded by the IS_MFP_SYNC_IN_PROGRESS preference: startMyFitnessPalSync
 * sets it before enqueueing, and onHandleWork clears it once posting returns. Progress for
 * MyFitnessPal is kept per user as the date in millis of the last workout posted.
 */
package com.quamelia.coreapp.syncservices.fitappservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.android.volley.VolleyError;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.networking.myfitnesspalcommunication.PostMyFitnessPalWorkout;
import com.quamelia.coreapp.networking.myfitnesspalcommunication.PostMyFitnessPalWorkoutListener;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.FindAllFitWorkoutSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the workouts that a fitness service has not received yet: to Google Fit through the
 * app-wide GoogleFitHelper when it is connected, and to the MyFitnessPal diary when that is
 * connected; a MyFitnessPal sync ends by clearing its in-progress flag.
 */
public class FitAppsSyncDataService extends JobIntentService {

    /**
     * Intent actions that onHandleWork dispatches on; an intent with any other action does
     * nothing.
     */
    public static final String ACTION_GOOGLE_FIT = "com.quamelia.coreapp.syncservices.action.GOOGLEFIT";
    public static final String ACTION_MY_FITNESS_PAL = "com.quamelia.coreapp.syncservices.action.SYNCMYFITNESSPAL";

    /** Unique job ID for this service. */
    static final int JOB_ID = 1001;

    /**
     * Every job of this service is queued under JOB_ID.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, FitAppsSyncDataService.class, JOB_ID, work);
    }

    /**
     * Starts a MyFitnessPal sync only when connected and no sync is flagged as running, so
     * repeated calls enqueue at most one job while the flag stays set.
     */
    public static void startMyFitnessPalSync(Context context, SharedPreferences preferences) {
        if (preferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false) && !preferences.getBoolean("IS_MFP_SYNC_IN_PROGRESS", false)) {
            // The flag is set here, before the job runs, so a second call made while the job is
            // still queued already sees it and enqueues nothing.
            preferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", true).apply();
            enqueueWork(context, new Intent(context, FitAppsSyncDataService.class).setAction(ACTION_MY_FITNESS_PAL));
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppComponent appComponent = ((CoreApplication) getApplication()).getApplicationComponent();
        SharedPreferences preferences = appComponent.getSharedPreferences();
        // Each intent takes exactly one of the two paths.
        if (ACTION_GOOGLE_FIT.equals(intent.getAction())) {
            GoogleFitHelper googleFitHelper = appComponent.getGoogleFitHelper();
            // When Google Fit is not connected nothing is marked, so the same workouts are picked
            // up again on a later run.
            if (googleFitHelper.isConnected()) {
                Repository<FitServiceWorkout> fitServiceWorkouts = appComponent.getFitServiceWorkoutRepository();
                List<FitServiceWorkout> toSync = new ArrayList<>();
                for (FitServiceWorkout fitServiceWorkout : fitServiceWorkouts.query(new FindAllFitWorkoutSpecification())) {
                    if (!fitServiceWorkout.isIsSynchronizedWithNativeFitService()) {
                        toSync.add(fitServiceWorkout);
                    }
                }
                // The preferences and the repository go along with the list, so the helper can use
                // them while it syncs.
                googleFitHelper.syncFitServiceWorkout(toSync, preferences, fitServiceWorkouts);
            }
        } else if (ACTION_MY_FITNESS_PAL.equals(intent.getAction())) {
            postWorkoutsToMyFitnessPal(appComponent, preferences);
            // Cleared after posting returns, including the early return for a missing user or a
            // lost connection, so startMyFitnessPalSync can enqueue again.
            preferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", false).apply();
        }
    }

    /**
     * Posts, oldest first, the current user's workouts that are newer than the last one posted
     * for that user. The first one that fails ends the run; the next sync starts from it again.
     */
    private void postWorkoutsToMyFitnessPal(AppComponent appComponent, final SharedPreferences preferences) {
        User user = appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification());
        // Connection is checked again because it may have been dropped between enqueueing and
        // running.
        if (!preferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false) || user == null) {
            return;
        }
        // The key carries the user's index, so each user on the device resumes from their own last
        // posted workout.
        final String lastPostedKey = "MY_FITNESS_PAL_LAST_POSTED_WORKOUT_" + user.getIndex();
        List<Workout> workouts = appComponent.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification(user));
        PostMyFitnessPalWorkout poster = new PostMyFitnessPalWorkout(this);
        // A one-element array lets the anonymous listener change the flag that the loop condition
        // reads.
        final boolean[] posted = {true};
        // The list is newest first, so walking it from the end posts the oldest first.
        for (int i = workouts.size() - 1; i >= 0 && posted[0]; i--) {
            final Workout workout = workouts.get(i);
            // Strictly newer only: with a stored value of 1000, a workout dated 1000 is skipped
            // and one dated 1001 is posted; with nothing stored the default 0 lets every workout
            // through.
            if (workout.getDate().getMillis() > preferences.getLong(lastPostedKey, 0)) {
                poster.post(workout, preferences.getString("MY_FITNESS_PAL_TOKEN", ""),
                        preferences.getString("MY_FITNESS_USER_ID", ""), new PostMyFitnessPalWorkoutListener() {
                            @Override
                            public void onSuccess(String stringJsonResponse) {
                                // The date is stored after each success, so a later run starts
                                // just after the last workout that was accepted.
                                preferences.edit().putLong(lastPostedKey, workout.getDate().getMillis()).apply();
                            }

                            @Override
                            public void onParsingObjectFailure(String stringJsonResponse) {
                                // Once set, the loop condition stops before the next workout.
                                posted[0] = false;
                            }

                            @Override
                            public void onFailure(VolleyError volleyError) {
                                posted[0] = false;
                            }
                        });
            }
        }
    }
}
