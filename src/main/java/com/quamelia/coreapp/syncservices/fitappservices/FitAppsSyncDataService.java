package com.quamelia.coreapp.syncservices.fitappservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.FindAllFitWorkoutSpecification;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the workouts that a fitness service has not received yet: to Google Fit through the
 * app-wide GoogleFitHelper when it is connected; a MyFitnessPal sync ends here by clearing its
 * in-progress flag.
 */
public class FitAppsSyncDataService extends JobIntentService {

    public static final String ACTION_GOOGLE_FIT = "com.quamelia.coreapp.syncservices.action.GOOGLEFIT";
    public static final String ACTION_MY_FITNESS_PAL = "com.quamelia.coreapp.syncservices.action.SYNCMYFITNESSPAL";

    /** Unique job ID for this service. */
    static final int JOB_ID = 1001;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, FitAppsSyncDataService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppComponent appComponent = ((CoreApplication) getApplication()).getApplicationComponent();
        SharedPreferences preferences = appComponent.getSharedPreferences();
        if (ACTION_GOOGLE_FIT.equals(intent.getAction())) {
            GoogleFitHelper googleFitHelper = appComponent.getGoogleFitHelper();
            if (googleFitHelper.isConnected()) {
                Repository<FitServiceWorkout> fitServiceWorkouts = appComponent.getFitServiceWorkoutRepository();
                List<FitServiceWorkout> toSync = new ArrayList<>();
                for (FitServiceWorkout fitServiceWorkout : fitServiceWorkouts.query(new FindAllFitWorkoutSpecification())) {
                    if (!fitServiceWorkout.isIsSynchronizedWithNativeFitService()) {
                        toSync.add(fitServiceWorkout);
                    }
                }
                googleFitHelper.syncFitServiceWorkout(toSync, preferences, fitServiceWorkouts);
            }
        } else if (ACTION_MY_FITNESS_PAL.equals(intent.getAction())) {
            preferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", false).apply();
        }
    }
}
