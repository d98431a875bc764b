/*
 * Runs one console sync per start on the main thread: onStartCommand calls startSync, which picks
 * the stored console and active user, sets SYNC_IN_PROGRESS and hands ConsoleConnection the user
 * number and last known record id. ConsoleConnection answers on the main thread, either with
 * onError or with onWorkoutsRead. onWorkoutsRead moves the database work to a single storage
 * thread and then posts back to the main thread to publish success and start the fitness uploads.
 * Both paths end in finishSync. mConnection, mUser and the shared preferences carry the sync's
 * state between these steps.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.UserByIndexSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.ConsoleConnection;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluator;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluatorLateralTrainer;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluatorMaxTrainer;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Syncs the selected user's new workouts from the paired console: reads them (ConsoleConnection),
 * stores them with the weeks and awards they earn, updates the console's information and the sync
 * preferences, and publishes the start, the success or the error. One sync runs at a time; the
 * DISCONNECT_CONSOLE_TRAINER broadcast cancels it.
 */
public class SyncProcessService extends Service implements ConsoleConnection.Listener {

    public static final String DISCONNECT_CONSOLE_TRAINER = "com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER";

    /**
     * Stores run here, off the main thread; being single-threaded, two stores never overlap.
     */
    private final ExecutorService mStorage = Executors.newSingleThreadExecutor();
    /**
     * Brings the end of a store back to the main thread, where the listener callbacks and the
     * receiver also run, so mConnection is only touched on that thread.
     */
    private final Handler mMainThread = new Handler(Looper.getMainLooper());
    private final BroadcastReceiver mDisconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while a read is running. ConsoleConnection.disconnect silences the
            // listener, so neither onWorkoutsRead nor onError will clear SYNC_IN_PROGRESS, and it
            // is cleared here instead.
            if (mConnection != null) {
                mConnection.disconnect();
                mConnection = null;
                mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", false).apply();
                stopSelf();
            }
        }
    };

    private AppComponent mAppComponent;
    private SharedPreferences mPreferences;
    /**
     * Non-null from startSync until finishSync or a cancel; onStartCommand treats it as the
     * one-sync-at-a-time flag.
     */
    private ConsoleConnection mConnection;
    /**
     * The user of the running sync; store reads it on the storage thread to own each workout and
     * to build the award evaluator.
     */
    private User mUser;

    /**
     * onStartCommand does not look at the action, so any start begins a sync unless one is already
     * running.
     */
    public static void startSyncProcessService(Context context, String action) {
        context.startService(new Intent(context, SyncProcessService.class).setAction(action));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = ((CoreApplication) getApplication()).getApplicationComponent();
        mPreferences = mAppComponent.getSharedPreferences();
        // Registered for the service's whole lifetime and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDisconnectReceiver,
                new IntentFilter(DISCONNECT_CONSOLE_TRAINER));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start during a sync does nothing. START_NOT_STICKY keeps the system from
        // restarting a killed service with a null intent.
        if (mConnection == null) {
            startSync();
        }
        return START_NOT_STICKY;
    }

    private void startSync() {
        DeviceInfo console = mAppComponent.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
        // With no stored console the error is published and the service stops before
        // SYNC_IN_PROGRESS is ever set.
        if (console == null) {
            mAppComponent.getSyncErrorBroadcastObservable().notifySyncError(R.string.sync_no_console_message);
            stopSelf();
            return;
        }
        // USER_INDEX defaults to 1, the console's first user.
        mUser = activateUser(mPreferences.getInt("USER_INDEX", 1));
        // WON_AWARDS is cleared here and read back only after store, which hands these same
        // preferences to the award evaluator.
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", true).putBoolean("WON_AWARDS", false).apply();
        mAppComponent.getStartSyncObservable().notifySyncStarted();
        mConnection = new ConsoleConnection(this);
        // The user index is also the console user number. The highest stored record id tells the
        // console which records are new: stored ids 3, 7 and 5 send 7.
        mConnection.readWorkouts(console.getUniqueIdentifier(), mUser.getIndex(), lastRecordNumber(mUser), this);
    }

    /** The console user number's user becomes the current one; it is created the first time. */
    private User activateUser(int userIndex) {
        Repository<User> users = mAppComponent.getUserRepository();
        User user = users.queryForFirst(new UserByIndexSpecification(userIndex));
        // Deactivates every other stored user in slots 1 to 4, so no other slot stays active.
        // Empty slots are skipped.
        for (int index = 1; index <= 4; index++) {
            User other = users.queryForFirst(new UserByIndexSpecification(index));
            if (other != null && index != userIndex && other.isIsActive()) {
                other.setIsActive(false);
                users.update(other);
            }
        }
        // First sync for this slot: the user is created already active.
        if (user == null) {
            user = new User();
            user.setIndex(userIndex);
            user.setIsActive(true);
            users.add(user);
        } else if (!user.isIsActive()) {
            user.setIsActive(true);
            users.update(user);
        }
        return user;
    }

    private int lastRecordNumber(User user) {
        int last = 0;
        // Takes the maximum over all the user's workouts instead of relying on the query's order.
        // With no workouts it returns 0.
        for (Workout workout : mAppComponent.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification(user))) {
            last = Math.max(last, workout.getRecordId());
        }
        return last;
    }

    /**
     * readWorkouts is the only read started here, so the console-only result needs no handling.
     */
    @Override
    public void onConsoleRead(DeviceInfo deviceInfo) {
    }

    @Override
    public void onWorkoutsRead(final DeviceInfo deviceInfo, final List<Workout> workouts) {
        // Called on the main thread; the repositories are used on the executor and the result is
        // posted back.
        mStorage.execute(new Runnable() {
            @Override
            public void run() {
                store(deviceInfo, workouts);
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The second message depends on WON_AWARDS; without it the helper's
                        // no-awards value is passed.
                        mAppComponent.getSyncSuccessfulBroadcastObservable().notifySyncSuccessful(
                                R.string.sync_completed_message,
                                mPreferences.getBoolean("WON_AWARDS", false)
                                        ? R.string.sync_won_awards_message
                                        : SyncResponseListenerHelper.NO_WON_AWARDS_MESSAGE);
                        startFitnessServicesUploads();
                        // Runs only after store has returned, so SYNC_IN_PROGRESS stays true
                        // through all the database work.
                        finishSync();
                    }
                });
            }
        });
    }

    private void store(DeviceInfo deviceInfo, List<Workout> workouts) {
        int deviceType = deviceInfo.getDeviceType().getType();
        // L3 and L5 get the lateral trainer evaluator and any other type gets the max trainer one,
        // both with the same repositories, preferences and user.
        boolean lateralTrainer = deviceType == DeviceTypeEnum.L3.getType() || deviceType == DeviceTypeEnum.L5.getType();
        AwardSyncEvaluator evaluator = lateralTrainer
                ? new AwardSyncEvaluatorLateralTrainer(mAppComponent.getWorkoutRepository(), mAppComponent.getUserRepository(),
                mAppComponent.getAwardRespository(), mAppComponent.getWeekRepository(), mAppComponent.getWeekPerUserRepository(),
                mAppComponent.getAwardTypeRepository(), mAppComponent.getInitialDayRepository(), mPreferences, mUser)
                : new AwardSyncEvaluatorMaxTrainer(mAppComponent.getWorkoutRepository(), mAppComponent.getUserRepository(),
                mAppComponent.getAwardRespository(), mAppComponent.getWeekRepository(), mAppComponent.getWeekPerUserRepository(),
                mAppComponent.getAwardTypeRepository(), mAppComponent.getInitialDayRepository(), mPreferences, mUser);
        boolean badDates = false;
        // A record with a wrong date carries the sync time, so it is stored after the others: the
        // award check takes the user's newest workout by date to be the one just stored.
        List<Workout> storingOrder = new ArrayList<>(workouts);
        // Boolean.compare on the negated flag puts valid dates first. The sort is stable, so the
        // console's oldest-first order holds within each group: valid A, invalid B, valid C are
        // stored as A, C, B.
        Collections.sort(storingOrder, new Comparator<Workout>() {
            @Override
            public int compare(Workout first, Workout second) {
                return Boolean.compare(!first.isDateValid(), !second.isDateValid());
            }
        });
        for (Workout workout : storingOrder) {
            workout.setUser(mUser);
            mAppComponent.getWorkoutRepository().add(workout);
            FitServiceWorkout fitServiceWorkout = new FitServiceWorkout();
            fitServiceWorkout.setWorkout(workout);
            mAppComponent.getFitServiceWorkoutRepository().add(fitServiceWorkout);
            // For each workout, updateWeekTable runs before checkForAwards, after the workout and
            // its FitServiceWorkout are saved.
            evaluator.updateWeekTable(workout);
            evaluator.checkForAwards(workout);
            // One workout without a console date is enough to flag the whole sync.
            badDates |= !workout.isDateValid();
        }
        // Saves status 0 together with the information and the sync date ConsoleConnection read.
        deviceInfo.setLastSyncStatus(0);
        mAppComponent.getDeviceInfoRepository().update(deviceInfo);

        // Remembers the synced console's type and clears an earlier error state.
        SharedPreferences.Editor editor = mPreferences.edit()
                .putInt("CURRENT_CONSOLE_PAIRED_KEY", deviceType)
                .putBoolean("IS_SYNC_IN_ERROR_STATE", false);
        // BAD_DATES_UPDATED is only set here, never cleared.
        if (badDates) {
            editor.putBoolean("BAD_DATES_UPDATED", true);
        }
        // Checked only for lateral consoles that reported a software revision. The L3 or L5
        // firmware line is compared with that revision.
        if (lateralTrainer && deviceInfo.getMcuFirmware() != null) {
            editor.putBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", OTAUpdaterAvailableFirmware.firmwareNeedsUpdate(
                    deviceType == DeviceTypeEnum.L3.getType()
                            ? OTAUpdaterAvailableFirmware.LATERAL_L3 : OTAUpdaterAvailableFirmware.LATERAL_L5,
                    deviceInfo.getMcuFirmware()));
        }
        // One apply writes all these keys together.
        editor.apply();
    }

    /**
     * The new workouts go up to the fitness services the user connected in Settings; each service
     * sends what it has not sent yet.
     */
    private void startFitnessServicesUploads() {
        // The Google Fit upload is always enqueued and MyFitnessPal's helper always runs with the
        // preferences; Under Armour work is enqueued only when its authentication reports a
        // connection.
        FitAppsSyncDataService.enqueueWork(this, new Intent(this, FitAppsSyncDataService.class)
                .setAction(FitAppsSyncDataService.ACTION_GOOGLE_FIT));
        FitAppsSyncDataService.startMyFitnessPalSync(this, mPreferences);
        if (new AuthenticationService(this, "YOUR_UNDER_ARMOUR_CLIENT_ID", "YOUR_UNDER_ARMOUR_CLIENT_SECRET").isConnectedToUnderArmour()) {
            UnderArmourSyncService.enqueueWork(this, new Intent(this, UnderArmourSyncService.class)
                    .setAction(UnderArmourSyncService.ACTION_SYNC_WITH_UNDER_ARMOUR));
        }
    }

    @Override
    public void onError(int error) {
        int message;
        // A busy console and a lost connection get their own messages; ERROR_CONNECTION and
        // ERROR_DATA share the generic one.
        if (error == ConsoleConnection.ERROR_CONSOLE_BUSY) {
            message = R.string.sync_console_busy_message;
        } else if (error == ConsoleConnection.ERROR_DISCONNECTED) {
            message = R.string.sync_connection_lost_message;
        } else {
            message = R.string.sync_failed_message;
        }
        // Only the two connection faults are broadcast as CONSOLE_CONNECTION_ERROR; busy and data
        // errors are not.
        if (error == ConsoleConnection.ERROR_CONNECTION || error == ConsoleConnection.ERROR_DISCONNECTED) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BLEDataProviderUtil.CONSOLE_CONNECTION_ERROR));
        }
        // Stays true until a later successful store clears it.
        mPreferences.edit().putBoolean("IS_SYNC_IN_ERROR_STATE", true).apply();
        mAppComponent.getSyncErrorBroadcastObservable().notifySyncError(message);
        finishSync();
    }

    /**
     * Shared end of success and error: clears the flag, drops the connection so a new start can
     * sync, and stops the service.
     */
    private void finishSync() {
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", false).apply();
        mConnection = null;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDisconnectReceiver);
        // shutdown lets a store already queued finish but accepts no new ones.
        mStorage.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
