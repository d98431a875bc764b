package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * {@link SkipPresenter} presenter for {@link SkipWizardActivity}
 */
public class SkipPresenter extends BasePresenter implements SkipContract.Presenter {

    /**
     * Local variables and dependencies
     */
    private Context mContext;

    /**
     * View
     */
    private SkipContract.View mSkipView;

    /**
     * ViewModel
     */
    private SkipViewModel mSkipViewModel;

    /**
     * User
     */
    private User mUser;

    /**
     * Weak reference for the activity using the view model
     */
    private WeakReference<SkipWizardActivity> mWeakReference;

    /**
     * Dagger constructor
     *
     * @param context  implementation needed to initialize the base presenter
     * @param skipView view for the {@link SkipWizardActivity}
     */
    @Inject
    public SkipPresenter(Context context, SkipContract.View skipView) {
        super(context);
        mContext = context;
        mSkipView = skipView;
    }

    /**
     * Must run before addDemoData or areWorkoutsBeingEvaluated, because both use mSkipViewModel
     * and mWeakReference, which are set only here.
     */
    @Override
    public void initSkipViewModel(SkipWizardActivity skipWizardActivity) {
        mWeakReference = new WeakReference<>(skipWizardActivity);

        // ViewModelProviders keeps one SkipViewModel per activity across configuration changes, so
        // mAreWorkoutsBeingEvaluated outlives a recreated SkipWizardActivity. The weak reference
        // is read right after being set, so get() is non-null here.
        mSkipViewModel = ViewModelProviders.of(mWeakReference.get()).get(SkipViewModel.class);

        /**
         * Show the progress again and monitor when the workout evaluation is completed
         */
        if (mSkipViewModel.mAreWorkoutsBeingEvaluated) {
            // The activity was recreated while demo data was still being evaluated. Restore the
            // busy UI and re-observe so the flow still ends in the main activity.
            mSkipView.showAddingDemoDataProgressBar();
            observeWorkoutEvaluation();
        }
    }

    /**
     * Observe workout evaluation end when the user adds demo data
     */
    private void observeWorkoutEvaluation() {
        mSkipViewModel.loadAndEvaluateWorkoutData(mPreferences, mUser)
                .observe(mWeakReference.get(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean areWorkoutsEvaluated) {
                        if (areWorkoutsEvaluated) {
                            saveCurrentConsolePreference();
                            mSkipView.openMainActivity();
                        }
                    }
                });

    }

    /**
     * Does not set the evaluation flag, so back presses stay allowed while this runs.
     */
    @Override
    public void continueToMainActivity() {
        deleteConsoleData();
        resetServicesAndPreferences();
        mSkipView.openMainActivity();
    }

    /**
     * Method that deletes the {@link DeviceInfo} object from the database when the user is not using
     * any of the implemented console options.
     */
    public void deleteConsoleData() {
        mDeviceInfoRepository.remove(new DeviceInfo());
    }

    /**
     * Update the sync in progress preference value
     *
     * @param isSyncInProgress flag to indicate if there is a sync in progress or not
     */
    public void updateSyncInProgressPreference(boolean isSyncInProgress) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", isSyncInProgress).apply();
    }

    /**
     * Send the broadcast to stop the console scan.
     */
    private void sendStopConsoleScanBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.STOP_CONSOLE_SCAN");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Send the broadcast to disconnect the console trainer.
     */
    private void sendDisconnectConsoleBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Order matters. The demo user must exist before loadAndEvaluateWorkoutData receives mUser.
     * The flag is set before observing, so back presses are blocked and a recreated activity
     * resumes waiting.
     */
    @Override
    public void addDemoData() {
        //update UI
        mSkipView.showAddingDemoDataProgressBar();

        //stop any connection
        resetServicesAndPreferences();

        //delete database data
        mDatabaseHelper.dropDatabaseData();

        //Create user
        createDemoUser();

        //Disable user input while evaluating the workouts
        mSkipViewModel.mAreWorkoutsBeingEvaluated = true;

        //Begin demo data adding
        mSkipViewModel.loadAndEvaluateWorkoutData(mPreferences, mUser)
                .observe(mWeakReference.get(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean areWorkoutsEvaluated) {
                        // Only a true result leaves the wizard; any other emission keeps the
                        // progress UI up and waits for the next value.
                        if (areWorkoutsEvaluated) {
                            saveCurrentConsolePreference();
                            mSkipView.openMainActivity();
                        }
                    }
                });
    }

    /**
     * Method to stop console services and reset certain preferences
     */
    private void resetServicesAndPreferences() {
        // Both broadcasts go through LocalBroadcastManager, so only receivers in this process see
        // them.
        sendStopConsoleScanBroadcast();
        sendDisconnectConsoleBroadcast();
        updateSyncInProgressPreference(false);
        resetCurrentUserPreference();
        resetHasDeviceSetPreference();
    }

    /**
     * Method to reset the Current User Preference to the first user
     */
    public void resetCurrentUserPreference() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Index 1 matches the index given to the demo user in createDemoUser.
        editor.putInt("USER_INDEX", 1);
        editor.apply();
    }

    /**
     * Method to reset the has console device set key since no console device is paired
     */
    public void resetHasDeviceSetPreference() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("HAS_CONSOLE_DEVICE_SET", false);
        editor.apply();
    }

    /**
     * Method to create the first user in the app.
     */
    private void createDemoUser() {
        // An existing current user is reused; a new one is created and stored only when the query
        // returns null.
        mUser = mUserRepository.queryForFirst(new CurrentUserSpecification());

        if (mUser == null) {
            mUser = new User();
            mUser.setIndex(1);
            mUser.setNumberOfRecords(0);
            mUser.setAge(32);
            mUser.setGender("M");
            mUser.setWeight(130);
            mUser.setIsActive(true);
            mUser.setAreGoalsEnabled(false);
            // Stored so later CurrentUserSpecification queries find this user instead of creating
            // another.
            mUserRepository.add(mUser);
        }
    }

    /**
     * Method that saves the current console paired preference.
     */
    private void saveCurrentConsolePreference() {
        if ("lateraltrainer".equals("maxtrainer")) {
            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", 0).apply();
        } else {
            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).apply();
        }
    }

    /**
     * Method to know if workouts are being evaluated
     *
     * @return boolean value indicating if workouts are being evaluated
     */
    public boolean areWorkoutsBeingEvaluated() {
        // Reads the flag from the view model, so it stays correct after the activity is recreated.
        // initSkipViewModel must have run first.
        return mSkipViewModel.mAreWorkoutsBeingEvaluated;
    }

}
