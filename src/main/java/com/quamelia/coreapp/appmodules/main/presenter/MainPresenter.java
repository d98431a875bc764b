/*
 * Drives the main screen. It routes navigation tags to fragments and toolbar titles, and decides
 * what the back button does in each section. It also relays sync events from three Agera
 * observables into snackbars and into MainSectionEventsObservable for the child sections. The sync
 * listeners are registered in onResume and removed in onPause, guarded by mUpdatableIsAdded, and
 * the Handler's pending delayed work is cleared at both points. The current section tag is the
 * shared state: navigation, back handling and saved instance state all read or write it.
 * initMenuInteractor must run before any menu or share call, since the menu interactor is only
 * created there.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.util.Log;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter implements MainContract.Presenter,
        MainGoalsHelperContract.OnDefaultGoalsSavedListener {

    /**
     * Delay in milliseconds between broadcasting an awards snackbar click and asking the view to
     * change fragment; the pending change is dropped if onPause or onResume clears the handler
     * first.
     */
    private static final int TIME_TO_CHANGE_FRAGMENT_WHEN_IS_A_SNACK_BAR_CLICK = 1000;
    private static final String INSTANCE_STATE_TAG = "saved_index";
    public static final String TAG = MainPresenter.class.getName();

    @NonNull private final MainContract.view mMainView;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
    private final StartSyncObservable mStartSyncObservable;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private final HomePresenter mHomePresenter;
    private final JournalPresenter mJournalPresenter;

    /**
     * Tag of the section currently shown; it starts empty so the first onNavigationItemSelected
     * call is never skipped as a repeat.
     */
    private String mCurrentNavigationTag;
    private User mCurrentUser;
    /**
     * Keeps the three sync updatables from being registered or removed twice when onResume or
     * onPause repeat.
     */
    private boolean mUpdatableIsAdded;
    /**
     * False by default, so back on Awards closes the detail view until the view sets this.
     */
    private boolean mIsBackNavigationFromAwardsScreen;

    private MainMenuInteractor mMainMenuInteractor;
    private MainGoalsHelperInteractor mMainGoalsHelperInteractor;
    private PermissionPresenter mPermissionPresenter;

    /**
     * Runs on sync failure: it shows the error message, tells section subscribers, then shows the
     * bad-dates dialog if that flag is set.
     */
    private final Updatable errorSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            mMainView.showSimpleSnackBar(mSyncErrorBroadcastObservable.getMessage());
            mMainSectionEventsObservable.notifyChange(
                    MainSectionEventsObservable.NotificationType.SYNC_ERROR);
            showBadDatesFragment();
        }
    };

    /**
     * Same sequence as the error case, but with the success snackbar and SYNC_SUCCESS.
     */
    private final Updatable successfulSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            mMainView.showSycProcessSnackBar(mSyncSuccessfulBroadcastObservable.getMessage());
            mMainSectionEventsObservable.notifyChange(
                    MainSectionEventsObservable.NotificationType.SYNC_SUCCESS);
            showBadDatesFragment();
        }
    };

    /**
     * Unlike the two finish handlers, the start of a sync does not check the bad-dates flag.
     */
    private final Updatable startSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            mMainView.showSyncInProgressSnackBar(R.string.connection_sync_in_progress);
            mMainSectionEventsObservable.notifyChange(
                    MainSectionEventsObservable.NotificationType.SYNC_START);
        }
    };

    private final Handler mHandler;

    @Inject
    public MainPresenter(Context context, @NonNull MainContract.view mainView,
            PermissionPresenter permissionPresenter,
            MainGoalsHelperInteractor mainGoalsHelperInteractor,
            SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
            SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
            MainSectionEventsObservable mainSectionEventsObservable,
            StartSyncObservable startSyncObservable,
            HomePresenter mHomePresenter,
            JournalPresenter mJournalPresenter) {
        super(context);
        mMainView = mainView;
        mMainSectionEventsObservable = mainSectionEventsObservable;
        this.mHomePresenter = mHomePresenter;
        mMainGoalsHelperInteractor = mainGoalsHelperInteractor;
        this.mJournalPresenter = mJournalPresenter;
        mCurrentNavigationTag = "";
        mPermissionPresenter = permissionPresenter;
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
        mStartSyncObservable = startSyncObservable;
        // Created with no Looper argument, so it posts to the looper of the thread that builds the
        // presenter.
        mHandler = new Handler();
    }

    @Override
    public void getCurrentUserFromDatabase() {
        // Reads the first user matching CurrentUserSpecification through the inherited repository;
        // when none is found, the previous user, view index and interactor state stay unchanged.
        User currentUser =
                mUserRepository.queryForFirst(new CurrentUserSpecification());
        if (currentUser != null) {
            mCurrentUser = currentUser;
            mMainView.setUserIndex(mCurrentUser.getIndex());
            mMainGoalsHelperInteractor.setCurrentUser(mCurrentUser);
        }
    }

    @Override
    public void initMenuInteractor(MainActivity activity) {
        mMainMenuInteractor = new MainMenuInteractor(activity, mPermissionPresenter);
    }

    @Override
    public void onNavigationItemSelected(@NonNull String selectedTag) {
        // Reselecting the section already shown does nothing, so its fragment is not rebuilt.
        if (!selectedTag.equals(mCurrentNavigationTag)) {
            updateFragmentAndTitle(selectedTag);
            mCurrentNavigationTag = selectedTag;
        }
    }

    @Override
    public void onMenuItemSelected(int menuItemId) {
        // Needs initMenuInteractor to have run first; this presenter is passed so the interactor
        // can call back into it.
        mMainMenuInteractor.executeMenuTransition(menuItemId, this);
    }

    @Override
    public void showShareComponent() {
        mMainMenuInteractor.showShareComponent();
    }

    /**
     * Used for moves made in code, such as back handling, where the navigation bar must also be
     * highlighted; index 0 is Home, matching getIndexByTag.
     */
    private void updateFragmentAndNavigation(String mainFragmentTag, int itemToSelect) {
        updateFragmentAndTitle(mainFragmentTag);
        mMainView.selectNavigationItem(itemToSelect);
        mCurrentNavigationTag = mainFragmentTag;
    }

    @Override
    public void updateFragmentAndTitle(String tag) {
        // HOME shows the app logo, while an unknown tag shows the Home fragment with a text title
        // instead.
        switch (tag) {
            case "HOME":
                mMainView.showAppLogoInToolbar();
                mMainView.showHomeFragment();
                break;
            case "GOALS":
                mMainView.updateToolbarTitle(R.string.navigation_goal_title);
                mMainView.showGoalsFragment();
                break;
            case "AWARDS":
                mMainView.updateToolbarTitle(R.string.navigation_awards_title);
                mMainView.showAwardsFragment();
                break;
            case "JOURNAL":
                mMainView.updateToolbarTitle(R.string.navigation_journal_title);
                mMainView.showJournalFragment();
                break;
            default:
                mMainView.updateToolbarTitle(R.string.navigation_home_title);
                mMainView.showHomeFragment();
                break;
        }
    }

    /**
     * Uses the same tag mapping as updateFragmentAndTitle but only touches the toolbar, and
     * unknown tags show the logo; after a state restore the fragment is not reshown here.
     */
    private void updateFragmentTitle(String tag) {
        switch (tag) {
            case "HOME":
                mMainView.showAppLogoInToolbar();
                break;
            case "GOALS":
                mMainView.updateToolbarTitle(R.string.navigation_goal_title);
                break;
            case "AWARDS":
                mMainView.updateToolbarTitle(R.string.navigation_awards_title);
                break;
            case "JOURNAL":
                mMainView.updateToolbarTitle(R.string.navigation_journal_title);
                break;
            default:
                mMainView.showAppLogoInToolbar();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "DEBUG -- SAVE MAIN ACTIVITY INSTANCE STATE");
        outState.putString(INSTANCE_STATE_TAG, mCurrentNavigationTag);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "DEBUG -- RESTORE MAIN ACTIVITY INSTANCE STATE");
        // A missing key gives an empty tag, which shows the logo and selects item 0.
        mCurrentNavigationTag = savedInstanceState.getString(INSTANCE_STATE_TAG, "");
        updateFragmentTitle(mCurrentNavigationTag);
        mMainView.selectNavigationItem(getIndexByTag(mCurrentNavigationTag));
    }

    @Override
    public void checkBackState() {
        setBackStateAction();
    }

    private void setBackStateAction() {
        // Branch order matters: on HOME an open child fragment is closed before leaving, and on
        // JOURNAL only an open graphs popup is closed. Any other case, for example JOURNAL without
        // a popup or GOALS, returns to HOME and selects item 0.
        if (mCurrentNavigationTag.equals("HOME") && !mHomePresenter
                .isChildFragmentAdded()) {
            mMainView.goBack();
        } else if (mCurrentNavigationTag.equals("HOME") && mHomePresenter
                .isChildFragmentAdded()) {
            mHomePresenter.closeChildFragment();
        } else if (mCurrentNavigationTag.equals("JOURNAL") && mJournalPresenter
                .isChildPopUpOpen()) {
            mJournalPresenter.closeGraphsConfig();
        } else if (mCurrentNavigationTag.equals("AWARDS")) {
            handleBackNavigationFromAwards();
        } else {
            mMainView.showAppLogoInToolbar();
            updateFragmentAndNavigation("HOME", 0);
        }
    }

    @Override
    public void checkGoalsStatus() {
        getCurrentUserFromDatabase();
        // The user is reloaded first so the interactor checks goals for the current user;
        // GOALS_STATUS defaults to false, and this presenter is passed so onDefaultGoalsSaved can
        // fire.
        mMainGoalsHelperInteractor.setGoalsStatus(mPreferences.getBoolean("GOALS_STATUS",
                false));
        mMainGoalsHelperInteractor.checkCurrentGoals(this);
    }

    @Override
    public void checkIfWonNewAwards() {
        showWonAwardsToast();
    }

    private void showWonAwardsToast() {
        // A value of -1 means there is no award message; the firmware snackbar is only considered
        // when there is none, so at most one of the two appears per call.
        if (mSyncSuccessfulBroadcastObservable.getWonAwardsMessage() != -1) {
            mMainView.showWonNewAwardsSnackBar(
                    mSyncSuccessfulBroadcastObservable.getWonAwardsMessage());
        } else {
            checkIfShouldShowFirmwareUpgradeSnackBar();
        }
    }

    /**
     * Sets whether going back from the Awards screen returns to the Home screen
     * instead of closing the awards detail view.
     */
    @Override
    public void updateBackNavigationFromAwardsState(boolean backNavigationFromAwardsScreen) {
        mIsBackNavigationFromAwardsScreen = backNavigationFromAwardsScreen;
    }

    @Override
    public void onResume() {
        // Registration happens once per resume cycle, and any pending delayed work, such as the
        // snackbar-driven fragment change, is dropped.
        if (!mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.addUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.addUpdatable(successfulSyncUpdatable);
            mStartSyncObservable.addUpdatable(startSyncUpdatable);
            mUpdatableIsAdded = true;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        // Stops sync snackbars while paused and cancels a pending delayed fragment change so it
        // cannot reach a paused view.
        if (mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.removeUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulSyncUpdatable);
            mStartSyncObservable.removeUpdatable(startSyncUpdatable);
            mUpdatableIsAdded = false;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void permissionsDecline() {
        // A declined permission is reported to subscribers as a sync error.
        mMainSectionEventsObservable.notifyChange(
                MainSectionEventsObservable.NotificationType.SYNC_ERROR);
    }

    @Override
    public void snackBarClick() {
        // Subscribers are told first; the view switches fragment one second later through the
        // handler.
        mMainSectionEventsObservable.notifyChange(
                MainSectionEventsObservable.NotificationType.CLICK_SNACK_BAR_AWARDS);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainView.startFragmentChange();
            }
        }, TIME_TO_CHANGE_FRAGMENT_WHEN_IS_A_SNACK_BAR_CLICK);
    }

    private void handleBackNavigationFromAwards() {
        // True returns to HOME and selects item 0; false stays on Awards and closes its detail
        // view.
        if (mIsBackNavigationFromAwardsScreen) {
            updateFragmentAndNavigation("HOME", 0);
        } else {
            mMainView.closeAwardsDetailView();
        }
    }

    @Override
    public void onDefaultGoalsSaved() {
        mMainView.showSetYourWeeklyGoals();
    }

    private void showBadDatesFragment() {
        // The flag is cleared before the dialog is shown, so one set flag yields one dialog even
        // if another sync outcome fires later; apply writes asynchronously.
        if (mPreferences.getBoolean("BAD_DATES_UPDATED", false)) {
            mPreferences.edit().putBoolean("BAD_DATES_UPDATED", false).apply();
            mMainView.showBadDatesDialog();
        }
    }

    @Override
    public void checkIfShouldShowFirmwareUpgradeSnackBar() {
        // Defaults to false when the preference was never set.
        if (mPreferences.getBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", false)) {
            mMainView.showFirmwareUpgradeSnackBar(
                    mContext.getString(R.string.settings_activity_firmware_update_available));
        }
    }

    @Override
    public void checkIfShouldShowHelpMenuItem(NavigationView navigationView) {
        // The help item is only shown in the "maxtrainer" flavor
        switch ("lateraltrainer") {
            // The switch value is a fixed literal, so this case never matches here and the default
            // branch always hides the help item.
            case "maxtrainer":
                break;
            default:
                navigationView.getMenu().findItem(R.id.nav_help).setVisible(false);
                break;
        }
    }

    @Override
    public void setInitialTag() {
        // Marks HOME as shown without touching the view, so a later HOME selection is treated as a
        // repeat and ignored.
        mCurrentNavigationTag = "HOME";
    }

    /**
     * Package-private; it only broadcasts the event and leaves the journal section's subscribers
     * to act on it.
     */
    void showJournalGraph() {
        mMainSectionEventsObservable.notifyChange(
                MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPH_MENU);
    }

    /**
     * Unknown tags, including the empty initial tag, map to 0 like HOME.
     */
    private int getIndexByTag(@NonNull String currentTag) {
        switch (currentTag) {
            case "HOME":
                return 0;
            case "GOALS":
                return 1;
            case "AWARDS":
                return 2;
            case "JOURNAL":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Broadcast only; the journal section's subscribers decide what to show.
     */
    void showJournalCalendar() {
        mMainSectionEventsObservable.notifyChange(
                MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_CALENDAR_MENU);
    }

    /**
     * Broadcast only, like the other journal menu events.
     */
    void showJournalGraphConfig() {
        mMainSectionEventsObservable.notifyChange(
                MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPHS_CONFIG_MENU);
    }

    /**
     * Selects Journal in the view, then asks it to switch fragment at once, with none of the
     * handler delay used by snackBarClick.
     */
    public void goToJournalRequest() {
        mMainView.goToJournal();
        mMainView.startFragmentChange();
    }
}
