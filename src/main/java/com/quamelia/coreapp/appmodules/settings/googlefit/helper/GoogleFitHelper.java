/*
 * Connects a GoogleApiClient, built with the Fitness APIs and write scopes, reports connection and
 * disconnection outcomes to up to two listeners, and uploads workouts as Google Fit sessions.
 * connectWithGoogleFit and googleFitIsConnected set mAuthInProgress, and later requests are
 * ignored until onConnected, onConnectionSuspended or a failure clears it. While a sign-in
 * resolution runs the flag stays set, and setAuthInProgress lets the caller reset it.
 * Disconnecting first disables Fit and disconnects the client only if that succeeds.
 * syncFitServiceWorkout hands the list to an AsyncTask that inserts one session per workout and
 * marks each inserted workout as synced in the repository.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.helper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Helper class that connects to Google Fit and syncs workouts to it.
 */
public class GoogleFitHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Also used as the prefix of each data source name built in insertFitnessData.
     */
    public static final String TAG = GoogleFitHelper.class.getCanonicalName();
    public static final String AUTH_PENDING = "auth_state_pending";
    /**
     * The activity that starts the sign-in resolution. When it is null, every connection failure
     * goes straight to the listeners.
     */
    private Activity mActivity;
    private final GoogleApiClient mApiClient;
    private Context mContext;
    /**
     * Request code for startResolutionForResult, also passed to the failure listeners.
     */
    public static final int REQUEST_OAUTH = 1;
    /**
     * Guards against starting a second connection while one, or its sign-in resolution, is still
     * pending.
     */
    private boolean mAuthInProgress = false;

    /**
     * The two listeners are always called in the same order, this one first. Either may be null,
     * and then it is skipped.
     */
    private GoogleFitContract.GoogleFitConnectionListener mOnUserFitnessServiceConnect;
    private GoogleFitContract.AlternativeListener mAlternativeListener;

    /**
     * Builds the client once per helper without connecting it. Only write scopes are requested.
     */
    @Inject
    public GoogleFitHelper(Context context){
        mContext = context;
        mApiClient = new GoogleApiClient.Builder(context)
                .addApi(Fitness.SENSORS_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.SESSIONS_API)
                .addApi(Fitness.CONFIG_API)
                .addScope(new Scope(Scopes.FITNESS_ACTIVITY_WRITE))
                .addScope(new Scope(Scopes.FITNESS_BODY_WRITE))
                .addScope(new Scope(Scopes.FITNESS_LOCATION_WRITE))
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Lets the caller reset the guard, for example after a sign-in resolution returns, because
     * sendResponse leaves it set while the resolution runs.
     */
    public void setAuthInProgress(boolean authInProgress) {
        mAuthInProgress = authInProgress;
    }

    public void setOnUserFitnessServiceConnect(GoogleFitContract.GoogleFitConnectionListener onUserFitnessServiceConnect) {
        mOnUserFitnessServiceConnect = onUserFitnessServiceConnect;
    }

    public void setAlternativeListener(GoogleFitContract.AlternativeListener alternativeListener) {
        mAlternativeListener = alternativeListener;
    }

    /**
     * Checks only the flag, not the client's state. mActivity is replaced only when a connection
     * actually starts.
     */
    public void connectWithGoogleFit(Activity activity){
        if (!mAuthInProgress) {
            mActivity = activity;
            mAuthInProgress = true;
            mApiClient.connect();
        }
    }

    /**
     * Connects the client unless it is already connecting, connected or with the authentication in progress.
     * @param activity to be saved, to start a resolution in onConnectionFailed(result: ConnectionResult), if needed.
     */
    public void googleFitIsConnected(Activity activity){
        // The activity is stored even when no connection starts, so a later failure can still be
        // resolved through it.
        mActivity = activity;
        if (!mApiClient.isConnecting() && !mApiClient.isConnected() && !mAuthInProgress) {
            mAuthInProgress = true;
            mApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "DEBUG - (GoogleFit)Success Connection");
        // The listeners run before the flag clears, so a listener that calls connectWithGoogleFit
        // from this callback is ignored.
        callOnConnectionSuccessListener();
        mAuthInProgress = false;
    }

    private void callOnConnectionSuccessListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onConnectionSuccessListener();
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onConnectionSuccessListener();
        }
    }

    /**
     * Called when the connection of mApiClient is suspended.
     *
     * @param cause The cause of the suspension.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // Other causes are not logged, but the flag is still cleared below.
        if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
            Log.d(TAG, "DEBUG - (GoogleFit)Connection lost.  Cause: Network Lost.");
        } else if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
            Log.d(TAG, "DEBUG - (GoogleFit)Connection lost.  Reason: Service Disconnected");
        }
        mAuthInProgress = false;
    }

    /**
     * To disconnect the Google Fit Client.
     */
    public void disconnectFitnessService() {
        // When the client is not connected nothing happens, and no listener is called.
        if(mApiClient.isConnected()){
            Fitness.ConfigApi.disableFit(mApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    if (status.isSuccess()) {
                        Log.i(TAG, "DEBUG - (GoogleFit) Disconnected");
                        // The listeners hear of success before the client disconnects.
                        callOnDisconnectedSuccessListener();
                        mApiClient.disconnect();
                    } else {
                        // On failure the client stays connected, so Fit remains usable.
                        callOnDisconnectionErrorListener();
                    }
                }
            });
        }
    }

    private void callOnDisconnectedSuccessListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onDisconnectedSuccess();
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onDisconnectedSuccess();
        }
    }

    private void callOnDisconnectionErrorListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onDisconnectionError();
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onDisconnectionError();
        }
    }

    /**
     * Called when the connection fails.
     *
     * @param result The value of the result of connection failed.
     *
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        sendResponse(result);
    }

    private void sendResponse(@NonNull ConnectionResult result) {
        try {
            if (mActivity != null) {
                // A resolution starts only for SIGN_IN_REQUIRED and only when an activity is
                // known. The flag then stays set until the caller resets it.
                if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
                    result.startResolutionForResult(mActivity, REQUEST_OAUTH);
                } else {
                    failConnection(result.getErrorCode());
                }
            } else {
                failConnection(result.getErrorCode());
            }
        } catch (IntentSender.SendIntentException e) {
            // If the resolution cannot start, the failure listeners are notified and the
            // in-progress flag is cleared.
            Log.e("GoogleFit", "IntentSender Error" + e.getMessage());
            failConnection(result.getErrorCode());
        }
    }

    /**
     * The flag is cleared before notifying, so a listener can retry the connection from inside the
     * callback.
     */
    private void failConnection(int errorCode) {
        mAuthInProgress = false;
        callOnConnectionFailedListener(errorCode);
    }

    private void callOnConnectionFailedListener(int errorCode) {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onConnectionFailedListener(errorCode, REQUEST_OAUTH);
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onConnectionFailedListener(errorCode, REQUEST_OAUTH);
        }
    }

    /**
     * Sync every FitServiceWorkout to the GoogleFit given options from user
     * @param googleFitDataToSync the list of FitServiceWorkout to be synced.
     * @param sharedPreferences used to get the stored user options
     * @param fitServiceRepository used to update the synced workouts.
     */
    public void syncFitServiceWorkout(List<FitServiceWorkout> googleFitDataToSync, SharedPreferences sharedPreferences, Repository<FitServiceWorkout> fitServiceRepository) {
        // Returns at once. The task does not check whether the client is connected before it
        // inserts.
        new InsertTask(googleFitDataToSync, sharedPreferences, fitServiceRepository).execute();
    }

    public boolean isConnected() {
        return mApiClient.isConnected();
    }

    private class InsertTask extends AsyncTask<Void, Void, Void> {

        private final List<FitServiceWorkout> mWorkoutsToSyncList;
        private final SharedPreferences mPreferences;
        private final Repository<FitServiceWorkout> mFitServiceWorkoutRepository;

        public InsertTask(List<FitServiceWorkout> workoutsToSyncList, SharedPreferences sharedPreferences, Repository<FitServiceWorkout> fitServiceRepository) {
            this.mWorkoutsToSyncList = workoutsToSyncList;
            this.mPreferences = sharedPreferences;
            this.mFitServiceWorkoutRepository = fitServiceRepository;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String activitySessionName;

            // Treadmill sessions for the maxtrainer flavor, elliptical sessions otherwise.
            if(BuildConfig.FLAVOR.equals("maxtrainer")){
                activitySessionName = FitnessActivities.WALKING_TREADMILL;
            } else{
                activitySessionName = FitnessActivities.ELLIPTICAL;
            }

            // Workouts are handled in list order. An exception only skips the current workout, but
            // an unsuccessful insert status ends the whole task.
            for (FitServiceWorkout fitServiceWorkout : mWorkoutsToSyncList) {

                try {
                    // Example: a finish time of 10:30:00 and an elapsed time of 1800 give a start
                    // of end − 1,800,000 ms, which is 10:00:00.
                    long endTime = buildWorkoutEndTime(fitServiceWorkout.getWorkout());
                    long startTime = buildWorkoutStartTime(endTime, fitServiceWorkout.getWorkout());

                    // A workout with zero or negative elapsed time is skipped silently and never
                    // marked synced, so it remains in the list for later syncs.
                    if (endTime > startTime) {
                        DataSet caloriesDataSet;
                        DataSet heartRateDataSet;
                        DataSet rpmDataSet;

                        // All three data sets are built whatever the preferences say. The int
                        // values become floats through insertFitnessData's parameter.
                        final int workoutCalories = fitServiceWorkout.getWorkout().getCalories();
                        final int avgHeartRate = fitServiceWorkout.getWorkout().getAvgHeartRate();
                        final int avgRpm = fitServiceWorkout.getWorkout().getAvgRPM();

                        caloriesDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_CALORIES_EXPENDED, DataSource.TYPE_RAW, Field.FIELD_CALORIES, workoutCalories);
                        heartRateDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_HEART_RATE_BPM, DataSource.TYPE_RAW, Field.FIELD_BPM, avgHeartRate);
                        rpmDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_CYCLING_WHEEL_RPM, DataSource.TYPE_RAW, Field.FIELD_RPM, avgRpm);

                        Session session = createSession(startTime, endTime, activitySessionName);

                        SessionInsertRequest.Builder sessionBuilder = new SessionInsertRequest.Builder()
                                .setSession(session);

                        // Each key defaults to false, so with no option enabled the session is
                        // inserted with no data sets.
                        if (this.mPreferences.getBoolean("GOOGLE_FIT_CALORIES", false)) {
                            sessionBuilder.addDataSet(caloriesDataSet);
                        }

                        if (this.mPreferences.getBoolean("GOOGLE_FIT_AVG_HEART_RATE", false)) {
                            sessionBuilder.addDataSet(heartRateDataSet);
                        }

                        if (this.mPreferences.getBoolean("GOOGLE_FIT_AVG_RPM", false)) {
                            sessionBuilder.addDataSet(rpmDataSet);
                        }

                        final SessionInsertRequest insertRequest = sessionBuilder.build();

                        Log.i(TAG, "Inserting the dataset in the History API");

                        // Errors while inserting the session are only printed, without the record id.
                        try {
                            Log.i(TAG, "Inserting the session in the History API");

                            // Blocks this background thread for up to one minute while waiting for
                            // the result.
                            com.google.android.gms.common.api.Status insertStatus =
                                    Fitness.SessionsApi.insertSession(mApiClient, insertRequest).await(1, TimeUnit.MINUTES);
                            // Check to see if the insert succeeded.
                            if (!insertStatus.isSuccess()) {
                                Log.i(TAG, "There was a problem inserting the session: " +
                                        insertStatus.getStatusMessage());
                                // Returning here leaves every later workout in the list unsynced.
                                return null;
                            } else {
                                Log.i(TAG, "Session insert was successful!");
                                Log.d(TAG, "DEBUG - MARKING WORKOUTS SYNCED WITH GOOGLE FIT");

                                // A workout is marked synced only after a successful insert, and
                                // the repository update persists the flag.
                                fitServiceWorkout.setIsSynchronizedWithNativeFitService(true);
                                this.mFitServiceWorkoutRepository.update(fitServiceWorkout);

                            }
                        } catch (Exception insertException) {
                            insertException.printStackTrace();
                        }
                    }

                } catch (Exception exception) {
                    // Only this outer catch logs the workout's record id.
                    Log.e("RecordId", String.valueOf(fitServiceWorkout.getWorkout().getRecordId()));
                    exception.printStackTrace();
                }
            }
            return null;
        }

        private long buildWorkoutEndTime(Workout workout) {
            return workout.getFinishTime().getMillis();
        }

        private long buildWorkoutStartTime(long endTimeMillis, Workout workout) {
            // The elapsed time is multiplied by 1000 to turn it into milliseconds before it is
            // subtracted.
            return endTimeMillis - (workout.getElapsedTime() * 1000);
        }

        /**
         * Create a {@link Session} to be used with the session insert API call.
         */
        private Session createSession(long startTimeMillis, long endTimeMillis, String activitySessionName) {
            // The random 32-character identifier makes every insert a new session, so syncing the
            // same workout twice creates two sessions.
            return new Session.Builder()
                    .setName(mContext.getString(R.string.google_fit_session_name))
                    .setDescription(mContext.getString(R.string.google_fit_session_description))
                    .setIdentifier(UUID.randomUUID().toString().replaceAll("-", ""))
                    .setActivity(activitySessionName)
                    .setStartTime(startTimeMillis, TimeUnit.MILLISECONDS)
                    .setEndTime(endTimeMillis, TimeUnit.MILLISECONDS)
                    .build();
        }

        /**
         * Takes in a {@link DataType} and returns a {@link DataSet} of that DataType holding
         * a single data point with the given value over the given interval.
         *
         * @param dataTypeToInsert - DataType
         */
        private DataSet insertFitnessData(long startTimeMillis, long endTimeMillis, DataType dataTypeToInsert, int fitnessDataSourceType, Field field, float value) {
            // Only builds the data set. Nothing is sent until the session request carries it.
            Log.i(TAG, "Creating a new data insert request");

            DataSource dataSource = new DataSource.Builder()
                    .setAppPackageName(mContext)
                    .setDataType(dataTypeToInsert)
                    .setName(TAG + " - step count")
                    .setType(fitnessDataSourceType)
                    .build();

            DataSet dataSet = DataSet.create(dataSource);
            // A single data point spans the whole workout interval and holds the given value in
            // the given field.
            DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
            dataPoint.getValue(field).setFloat(value);

            dataSet.add(dataPoint);

            return dataSet;
        }
    }
}
