/*
 * Hosts the app's main screen: a drawer, a bottom navigation bar and a content container that
 * holds one of four tagged fragments (home, goals, awards, journal). onCreate builds the Dagger
 * component and injects the main and permission presenters. Most decisions go to the MainContract
 * presenter, which calls back into the view methods here: back handling, menu ids, fragment
 * switching and the order of snackbars. Starting a sync runs a chain of steps: Bluetooth enable,
 * then the location settings check, then the location permission under code 3. Whether it ends in
 * a first sync or a manual sync depends on mShouldStartAutoSync. Snackbars also chain through
 * their dismiss callbacks: sync in progress leads to a goals check, sync finished to a new-awards
 * check, and won awards to a firmware-upgrade check.
 */
package com.quamelia.coreapp.appmodules.main.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.home.userselection.view.UserSelectionDialog;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerMainComponent;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.FeedPlayerService;

import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        LocationSettingsUtil.LocationSettingsResponse,
        PermissionCallbacks, MainContract.view,
        HasComponent<MainComponent>,
        BottomNavigationView.OnNavigationItemSelectedListener,
        AwardsFragment.OnAwardCallBack,
        SnackbarCallback {
    public static final String TAG = "MainActivity";
    /**
     * These tags are the lookup keys the show*Fragment methods use with the fragment manager, and
     * the same values are passed to the presenter by startFragmentChange, so the two uses must
     * stay in step.
     */
    public static final String HOME_TAG = "HOME";
    public static final String GOALS_TAG = "GOALS";
    public static final String AWARDS_TAG = "AWARDS";
    public static final String JOURNAL_TAG = "JOURNAL";
    /**
     * Positions of the four bottom navigation items. selectNavigationItem takes such an index, and
     * updateNavigationBottomSelectedMenuIcon, onActionClick and goToJournal use the same positions
     * as literals 0 to 3.
     */
    public static final int HOME_INDEX = 0;
    public static final int GOALS_INDEX = 1;
    public static final int AWARDS_INDEX = 2;
    public static final int JOURNAL_INDEX = 3;
    /**
     * Bundle key under which onSaveInstanceState stores mShouldStartAutoSync and
     * onRestoreInstanceState reads it back.
     */
    private static final String SHOULD_START_AUTO_SYNC = "SHOULD_START_AUTO_SYNC";

    /**
     * Milliseconds that showBadDatesDialog waits before opening the bad dates screen. The pairing
     * snackbar path in showFirstSyncReadySnackBar uses its own 3000 ms delay instead.
     */
    public static final int BAD_DATES_SHOW_DELAY = 1500;

    //views
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.navigation)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.toolbar_image_view)
    ImageView mImgViewToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTxtViewToolbarTitle;
    /**
     * This view sits in the navigation drawer header, not the activity layout, so ButterKnife does
     * not bind it. onCreate looks it up from header view 0 right after binding, before
     * setUserIndex can write to it.
     */
    private TextView mTxtUserIndex;
    @BindView(R.id.snackbar_layout)
    CoordinatorLayout mSnackBarLayout;

    //presenter
    @Inject
    MainContract.Presenter mMainPresenter;
    @Inject
    PermissionPresenter mPermissionPresenter;
    /**
     * Built in setActivityGraph and handed out through getComponent to HasComponent callers.
     */
    private MainComponent mMainComponent;

    //dialogs
    private UserSelectionDialog mUserSelectionDialog;

    //flags
    private boolean mIsCommingFromSelectUserScreen;
    /**
     * Menu id of a pending section choice. startFragmentChange turns it into a presenter call and
     * then resets it to 0, which matches none of its cases, so a repeat call with no new selection
     * does nothing.
     */
    private int mSelectedNavigationBottomItemId;
    /**
     * True when the intent asked for an automatic first sync (SKIP_ACTION false).
     * permissionAccepted code 3 uses it to choose a first sync or a manual sync, and any
     * permission denial resets it to false.
     */
    private boolean mShouldStartAutoSync;
    /**
     * Created on the main thread when the activity is constructed. onDestroy removes all its
     * pending runnables, so the delayed snackbar and bad-dates tasks do not run after the activity
     * is gone.
     */
    private final Handler mDelayedHandler = new Handler();

    //feedfm
    private FeedAudioPlayer mFeedfmPlayer;

    /**
     * On each connectivity change this asks FeedPlayerService for the player. If it is
     * unavailable, the application re-creates its feed.fm instance and initFeedfmPlayer tries
     * again. Only that retry sends the local availability broadcast; success on this first try
     * does not. Registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver mNetworkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
                @Override
                public void onPlayerAvailable(FeedAudioPlayer player) {
                    mFeedfmPlayer = player;
                }

                @Override
                public void onPlayerUnavailable(Exception e) {
                    CoreApplication coreApplication = (CoreApplication) getApplication();
                    coreApplication.initializeFeedfmInstance();
                    initFeedfmPlayer();
                }
            });
        }
    };

    /**
     * The order matters here. Views are bound first so the header lookup works. setActivityGraph
     * then injects the presenters that configureViews and the fresh-start branch call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mTxtUserIndex = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.user_index);
        //instantiate component
        setActivityGraph();
        setSupportActionBar(mToolbar);
        registerNetworkChangeBroadcastReceiver();
        configureViews();

        // These steps run only on a fresh start: highlight the home icon, show home, and read the
        // intent's sync and pairing extras. After recreation the fragment manager brings back the
        // tagged fragment, so only the select-user flag is read again.
        if (savedInstanceState == null) {
            mBottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_home_selected);
            showHomeFragment();
            mMainPresenter.setInitialTag();
            checkIfAvailableAutoSync();
            showFirstSyncReadySnackBar();
        } else {
            mIsCommingFromSelectUserScreen = savedInstanceState.getBoolean("FROM_SELECT_USER");
        }
    }

    private void registerNetworkChangeBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Registers for the system connectivity action by its raw string. The receiver stays
        // registered for the whole life of the activity.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetworkBroadcastReceiver, intentFilter);
    }

    /**
     * Unlike the receiver's first try, success here also sends the FEEDFM_AVAILABLE local
     * broadcast. Failure is ignored, so there is no further retry until the next connectivity
     * change.
     */
    private void initFeedfmPlayer() {
        FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
            @Override
            public void onPlayerAvailable(FeedAudioPlayer player) {
                mFeedfmPlayer = player;
                sendFeedfmPlayerAvailableBroadcast();
            }

            @Override
            public void onPlayerUnavailable(Exception e) {
            }
        });
    }

    private void sendFeedfmPlayerAvailableBroadcast() {
        Intent localIntent = new Intent();
        localIntent.setAction("com.quamelia.coreapp.FEEDFM_AVAILABLE_BROADCAST");
        // The local broadcast stays inside the app process, so only in-app receivers registered
        // for this action get it.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle first. The two flags below are
        // stored next to it and read back in onRestoreInstanceState.
        mMainPresenter.onSaveInstanceState(outState);
        outState.putBoolean(SHOULD_START_AUTO_SYNC, mShouldStartAutoSync);
        outState.putBoolean("FROM_SELECT_USER", mIsCommingFromSelectUserScreen);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The framework calls this after onStart and only when there is saved state. Reading
        // FROM_SELECT_USER again here repeats what onCreate already set.
        super.onRestoreInstanceState(savedInstanceState);

        mMainPresenter.onRestoreInstanceState(savedInstanceState);
        mShouldStartAutoSync = savedInstanceState.getBoolean(SHOULD_START_AUTO_SYNC);
        mIsCommingFromSelectUserScreen = savedInstanceState.getBoolean("FROM_SELECT_USER");

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first. Otherwise the presenter decides what back
        // means for the current section, which may end in goBack.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            mMainPresenter.checkBackState();

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar item is reported as handled, whatever its id. The presenter interprets the
        // id.
        mMainPresenter.onMenuItemSelected(item.getItemId());
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //reset if return from help screen
        mPreferences.edit().putBoolean("RETURN_TO_HOME_FROM_HELP", false).apply();
        // The help flag is cleared before the presenter resumes, each time the screen comes back
        // to the front.
        mMainPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //verify if is necessary killing the dialog
        if (mUserSelectionDialog != null && mUserSelectionDialog.isVisible()) {
            mUserSelectionDialog.dismiss();
        }
        mMainPresenter.onPause();
    }

    @Override
    protected void setActivityGraph() {
        // Builds the component from the application component plus this screen's modules, then
        // injects both presenters. After that it gives the presenter this activity for its menu
        // interactor and asks it to load the current user. Every later presenter call depends on
        // this injection.
        mMainComponent = DaggerMainComponent.builder()
                .appComponent(getApplicationComponent())
                .mainModule(new MainModule(this))
                .goalsModule(new GoalsModule())
                .awardsModule(new AwardsModule())
                .homeModule(new HomeModule())
                .build();
        mMainComponent.inject(this);
        mMainPresenter.initMenuInteractor(this);
        mMainPresenter.getCurrentUserFromDatabase();
    }

    @Override
    protected void configureViews() {
        setupNavigationView();
        setupToolbar();
        // The dialog must exist before openChangeUserPopup can be called. The presenter then
        // decides whether the drawer's help item is shown.
        mUserSelectionDialog = new UserSelectionDialog();
        mMainPresenter.checkIfShouldShowHelpMenuItem(mNavigationView);
    }

    private void setupNavigationView() {
        // The toggle's own indicator is turned off and replaced by a custom hamburger icon that
        // opens the drawer when tapped. Each drawer state change applies the Lato font to the
        // drawer's text again. onDrawerClosed is overridden without calling the superclass, so the
        // toggle's default close handling does not run.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                overrideMenuFontsFonts(mNavigationView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(Gravity.START);
            }
        });
        toggle.setHomeAsUpIndicator(R.drawable.ic_app_hamburger);

        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        // Drawer items and bottom bar items both go to the single onNavigationItemSelected below.
        mNavigationView.setNavigationItemSelectedListener(this);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    /**
     * The screen starts with the logo shown. updateToolbarTitle and showAppLogoInToolbar switch
     * between logo and title later.
     */
    private void setupToolbar() {
        mTxtViewToolbarTitle.setVisibility(View.GONE);
        mImgViewToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * SKIP_ACTION defaults to true, so without extras nothing starts. SKIP_ACTION false starts a
     * scan with auto sync on, whatever the migration extra says. With SKIP_ACTION absent and
     * MIGRATION_SYNC_ACTION true, a scan starts with auto sync off, which ends in a manual sync
     * once permission is granted.
     */
    private void checkIfAvailableAutoSync() {
        boolean skipAction = getIntent().getBooleanExtra("SKIP_ACTION", true);
        boolean migrationSyncAction = getIntent().getBooleanExtra("MIGRATION_SYNC_ACTION", false);
        if (!skipAction) {
            mShouldStartAutoSync = true;
            startScanProcess();
        } else if (migrationSyncAction) {
            mShouldStartAutoSync = false;
            startScanProcess();
        }
    }

    private void showFirstSyncReadySnackBar() {
        boolean pairingIsSuccessful = getIntent().getBooleanExtra("PAIRING_IS_SUCCESSFUL_ON_SELECT_USER", false);
        // This overwrites the field with the intent value even when no snackbar is scheduled
        // below.
        mIsCommingFromSelectUserScreen = getIntent().getBooleanExtra("FROM_SELECT_USER", false);
        // Only when both extras are true: after 3000 ms it shows the completed snackbar and
        // removes the pairing extra so the snackbar does not repeat. If the BAD_DATES_UPDATED
        // preference was set, it also clears that preference and opens the bad dates screen.
        if (pairingIsSuccessful && mIsCommingFromSelectUserScreen) {
            mDelayedHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCompletedPairingProcessSnackBar();
                    getIntent().removeExtra("PAIRING_IS_SUCCESSFUL_ON_SELECT_USER");
                    mIsCommingFromSelectUserScreen = false;
                    if (mPreferences.getBoolean("BAD_DATES_UPDATED", false)) {
                        mPreferences.edit().putBoolean("BAD_DATES_UPDATED", false).apply();
                        showBadDatesActivity();
                    }
                }
            }, 3000L);
        }
    }

    public void showCompletedPairingProcessSnackBar() {
        // Uses the sync-finished callback, so dismissing this snackbar starts the presenter's
        // new-awards check.
        showSnackBar(mSnackBarLayout, R.string.conn_wizard_activity_first_sync_completed, mSyncFinishedSnackBarCallback, 0, -1, -1);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Settings and help open their own activities. Any other id is stored, its icon is
        // highlighted and a fragment change is requested. The drawer is closed in every case, and
        // returning true marks the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_settings:
                goToSettingActivity();
                break;
            case R.id.nav_help:
                goToHelpActivity();
                break;
            default:
                mSelectedNavigationBottomItemId = item.getItemId();
                updateNavigationBottomSelectedMenuIcon(item);
                startFragmentChange();

        }
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void updateNavigationBottomSelectedMenuIcon(MenuItem item) {
        // All four icons are first reset to their unselected forms by position 0 to 3. Then the
        // chosen item, matched by id, gets its selected icon. An id outside the four cases leaves
        // every icon unselected.
        mBottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_home);
        mBottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_goals);
        mBottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_awards);
        mBottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_journal);

        switch (item.getItemId()) {
            case R.id.nav_home:
                item.setIcon(R.drawable.ic_home_selected);
                break;
            case R.id.nav_goals:
                item.setIcon(R.drawable.ic_goals_selected);
                break;
            case R.id.nav_awards:
                item.setIcon(R.drawable.ic_awards_selected);
                break;
            case R.id.nav_journal:
                item.setIcon(R.drawable.ic_journal_selected);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location settings and Bluetooth enable requests are handled here. Other request
        // codes are ignored.
        switch (requestCode) {
            case LocationSettingsUtil.REQUEST_CHECK_SETTINGS:
                checkLocationRequest(resultCode);
                break;
            case Constants.REQUEST_ENABLE_BT:
                checkBluetoothRequest(resultCode);
                break;
            default:
        }
    }

    private void checkLocationRequest(int resultCode) {
        // OK moves on to the location permission request. Any other result ends the flow and tells
        // the presenter about the decline.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //request needed permission if not
                mPermissionPresenter.requestAccessFineCoarseLocationPermission();
                break;
            default:
                //request action was denied
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
                break;
        }
    }

    private void checkBluetoothRequest(int resultCode) {
        // Once Bluetooth is enabled, the location settings check runs. Its outcome arrives in
        // OnLocationStatusSuccess or OnLocationStatusUnavailable.
        switch (resultCode) {
            case Activity.RESULT_OK:
                checkLocationSettingStatus();
                break;
            default:
                //request action was denied
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
                break;
        }
    }

    private void checkLocationSettingStatus() {
        // The activity passes itself as both context and response listener for the settings check.
        checkLocationSettingsStatus(this, this);
    }

    @Override
    public void permissionAccepted(int code) {
        // The pending request ends first for every code. Code 2 shows the share component. Code 3
        // starts a sync: a first sync if auto sync was requested, a manual one otherwise. Code 6
        // and any other code do nothing more.
        finishRequireBluetoothAndPermissions();
        switch (code) {
            case 2:
                mMainPresenter.showShareComponent();
                break;
            case 3:
                if (mShouldStartAutoSync) {
                    startFirstSyncProcess();
                } else {
                    startManualSyncProcess();
                }
                break;
            case 6:

                break;
            default:
        }
    }

    private void startFirstSyncProcess() {
        // Skipped while the intent still carries FROM_SELECT_USER. showSycProcessSnackBar removes
        // that extra, so later grants can start the automatic sync. The flag is cleared so a
        // further grant runs a manual sync instead.
        if (!getIntent().getBooleanExtra("FROM_SELECT_USER", false)) {
            startAutomaticSyncProcess();
            mShouldStartAutoSync = false;
        }
    }

    public void startScanProcess() {
        // First step of the sync chain. onActivityResult handles Constants.REQUEST_ENABLE_BT by
        // moving on to the location settings check.
        Util.enableBluetooth(this);
    }

    @Override
    public void permissionDenied(int permissionCode, List<String> deniedPermissions) {
        // Any denial ends the request, tells the presenter and cancels a pending auto sync. The
        // settings dialog appears only when the denied list is not empty. Its message is the
        // storage text for code 2, the location text for code 3, and 0 for any other code.
        finishRequireBluetoothAndPermissions();
        mMainPresenter.permissionsDecline();
        mShouldStartAutoSync = false;
        if (deniedPermissions.size() > 0) {
            int message;
            if (permissionCode == 2) {
                message = R.string.storage_permission_required_denied;

            } else {
                message = permissionCode == 3
                        ? R.string.location_permission_required_denied : 0;

            }
            showPermissionsDialog(
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Opens this app's system details page, where the denied permission
                            // can be granted by hand.
                            Intent intent =
                                    new Intent(
                                            Settings
                                                    .ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts(
                                    "package", getPackageName(), null));
                            startActivity(intent);
                        }
                    },
                    R.string.app_name,
                    message,
                    this,
                    R.string.settings_text,
                    R.string.permission_dialog_negative_button_text,
                    null,
                    false);

        }
    }

    @Override
    public void showRationale(final int actionCode, final String[] permissions, final Action action) {
        // The negative button always ends the request and reports a decline.
        DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
            }
        };
        int message;
        DialogInterface.OnClickListener positiveOnClickListener;
        // For code 2 the positive button ends the pending request and then asks again through the
        // Action. For code 3 it asks again for the same permissions with the same code. Other
        // codes get no positive listener and message 0.
        if (actionCode == 2) {
            positiveOnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishRequireBluetoothAndPermissions();
                    mPermissionPresenter.requestPermission(action);
                }
            };
            message = R.string.storage_permission_required_rationale;

        } else if (actionCode == 3) {
            positiveOnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPermissionPresenter.requestPermission(permissions, actionCode);
                }
            };
            message = R.string.location_permission_required_rationale;

        } else {
            positiveOnClickListener = null;
            message = 0;
        }

        showPermissionsDialog(
                positiveOnClickListener,
                R.string.app_name,
                message,
                this,
                R.string.permission_dialog_ok_button_text,
                R.string.permission_dialog_negative_button_text,
                negativeOnClickListener,
                false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 0 to 3 go to the permission presenter with their grant results. Any other code is
        // treated as a decline.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            default:
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
        }
    }

    @Override
    public void OnLocationStatusSuccess() {
        // Location services are usable, so the flow goes on to the runtime location permission,
        // the same step as a successful settings result.
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();

    }

    @Override
    public void OnLocationStatusUnavailable() {
        // Shows only the airplane-mode warning. Neither finishRequireBluetoothAndPermissions nor
        // permissionsDecline is called on this path, unlike the denied paths.
        showAlert(this,
                getString(R.string.airplane_mode_warning_title),
                getString(R.string.airplane_mode_warning_message),
                R.string.ok_button,
                null,
                false);
    }

    @Override
    public void showHomeFragment() {
        // An existing fragment with this tag is reused, so its state is kept; a new one is made
        // only when the tag is not found. The same pattern is used for goals, awards and journal
        // below.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(HOME_TAG);
        if (fragment == null) {
            fragment = HomeFragment.newInstance(HOME_TAG);
        }
        changeFragment(fragment, HOME_TAG);
    }

    @Override
    public void showGoalsFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GOALS_TAG);
        if (fragment == null) {
            fragment = new GoalsFragment();
        }
        changeFragment(fragment, GOALS_TAG);
    }

    @Override
    public void showAwardsFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AWARDS_TAG);
        if (fragment == null) {
            fragment = new AwardsFragment();
        }
        changeFragment(fragment, AWARDS_TAG);
    }

    @Override
    public void showJournalFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(JOURNAL_TAG);
        if (fragment == null) {
            fragment = new JournalFragment();
        }
        changeFragment(fragment, JOURNAL_TAG);
    }

    public void showUserChangeNotAllowedWhileSyncToast() {
        Toast.makeText(this, getString(R.string.home_change_user_not_allowed_during_sync), Toast.LENGTH_LONG).show();
    }

    @Override
    public void openChangeUserPopup() {
        // Shown with an empty tag. onPause dismisses it if it is visible.
        mUserSelectionDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void goToConnectedEquipmentSection() {
        // Tablets open SettingsActivity. Phones go straight to SettingsDetailActivity with
        // SETTINGS_SECTION_ID set to 1.
        if (mIsTablet) {
            Intent goingToSettingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(goingToSettingsIntent);
        } else {
            Intent goingToSettingsSectionIntent = new Intent(this, SettingsDetailActivity.class);
            goingToSettingsSectionIntent.putExtra("SETTINGS_SECTION_ID", 1);
            startActivity(goingToSettingsSectionIntent);
        }
    }

    @Override
    public void goToAwardTypesActivity() {
        Intent goingToAwardTypesIntent = new Intent();
        goingToAwardTypesIntent.setClass(this, AwardTypesActivity.class);
        startActivity(goingToAwardTypesIntent);
    }

    @Override
    public void goBack() {
        // The default back handling runs only while back stack entries exist and the activity is
        // still alive; otherwise the activity finishes. This calls the superclass directly, so the
        // drawer check in onBackPressed is skipped. changeFragment adds nothing to the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && !isFinishing() && !isDestroyed()) {
            super.onBackPressed();
        } else {
            finish();
        }

    }

    @Override
    public void closeAwardsDetailView() {
        //call awards frag back navigation
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AWARDS_TAG);
        // Does nothing if the awards fragment is not in the fragment manager.
        if (fragment != null && fragment instanceof AwardsFragment) {
            ((AwardsFragment) fragment).closeDetailView();
        }
    }

    @Override
    public void updateToolbarTitle(int resId) {
        // Hides the logo and shows the title text. showAppLogoInToolbar switches back.
        mImgViewToolbar.setVisibility(View.GONE);
        mTxtViewToolbarTitle.setVisibility(View.VISIBLE);
        mTxtViewToolbarTitle.setText(resId);
    }

    @Override
    public void showAppLogoInToolbar() {
        mTxtViewToolbarTitle.setVisibility(View.GONE);
        mImgViewToolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void selectNavigationItem(int itemIndex) {
        // The index is a bottom menu position, as in the index constants. Setting it checked does
        // not fire the selection listener, so no fragment change happens here.
        MenuItem menuItem = mBottomNavigationView.getMenu().getItem(itemIndex);
        menuItem.setChecked(true);
        updateNavigationBottomSelectedMenuIcon(menuItem);
    }


    @Override
    public void showSetYourWeeklyGoals() {
        Log.d(TAG, "REMEMBER TO SEC GOALS SNACK....");
        showSnackBar(mSnackBarLayout, R.string.goals_fragment_snack_bar_action_msj, mSyncFinishedSnackBarCallback, 0, -1, -1);
    }

    @Override
    public void showSycProcessSnackBar(int slideNumber) {
        // When arriving from the select-user screen, the given id is replaced once by the
        // first-sync-completed text. Removing the FROM_SELECT_USER extra here also stops
        // startFirstSyncProcess from skipping the automatic sync.
        if (mIsCommingFromSelectUserScreen) {
            getIntent().removeExtra("FROM_SELECT_USER");
            mIsCommingFromSelectUserScreen = false;
            slideNumber = R.string.conn_wizard_activity_first_sync_completed;
        }
        try {
            //an id missing from the resources throws NotFoundException, which is only logged
            showSnackBar(mSnackBarLayout, slideNumber, mSyncFinishedSnackBarCallback, 0, -1, -1);
            Log.d(TAG, "DEBUG - SYNC SNACK : " + this.getString(slideNumber));
        } catch (Resources.NotFoundException nf) {
            Log.d(TAG, "DEBUG - SYNC SNACK ERROR: WRONG MESSAGE UNIQUE_ID");
        }
    }

    @Override
    public void showSyncInProgressSnackBar(int messageId) {
        Log.d(TAG, "SYNC IN PROGRESS SNACK....");
        // Dismissing this snackbar starts the presenter's goals status check.
        showSnackBar(mSnackBarLayout, messageId, mSyncInProgressSnackBarCallback, 0, -1, -1);
    }

    @Override
    public void showWonNewAwardsSnackBar(int messageId) {
        Log.d(TAG, "NEW AWARDS SNACK....");
        // The action carries the awards title id. Its click goes through the awards callback to
        // onActionClick, which selects the awards section.
        showSnackBar(mSnackBarLayout, messageId, mWonAwardsSnackBarCallback, 0, R.string.awards_snack_bar_action_title, R.color.awards_snack_bar_action_color);
    }

    @Override
    public void showSimpleSnackBar(int messageId) {
        Log.d(TAG, "ERROR SNACK....");
        // Passes the activity itself as the callback, so any action goes to onActionClick and
        // dismissal does nothing.
        showSnackBar(mSnackBarLayout, messageId, this, 0, -1, -1);
    }

    @Override
    public void showFirmwareUpgradeSnackBar(String message) {
        showSnackBar(mSnackBarLayout, message, this, 0, R.string.settings_activity_firmware_update_action, R.color.settings_activity_firmware_upgrade_snackbar_action_color);
    }

    @Override
    public void setUserIndex(int userIndex) {
        // The user index is put into a formatted string resource and written to the drawer header.
        String user = getString(R.string.user_index_txt, userIndex);
        mTxtUserIndex.setText(user);
    }

    @Override
    public void showBadDatesDialog() {
        // Waits BAD_DATES_SHOW_DELAY (1500 ms) before opening the screen. onDestroy cancels the
        // wait if it has not run yet.
        mDelayedHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBadDatesActivity();
            }
        }, BAD_DATES_SHOW_DELAY);
    }

    @Override
    public void startFragmentChange() {
        // Turns the stored menu id into the matching section tag for the presenter. An id outside
        // the four cases makes no call.
        switch (mSelectedNavigationBottomItemId) {
            case R.id.nav_home:
                mMainPresenter.onNavigationItemSelected(HOME_TAG);
                break;
            case R.id.nav_goals:
                mMainPresenter.onNavigationItemSelected(GOALS_TAG);
                break;
            case R.id.nav_awards:
                mMainPresenter.onNavigationItemSelected(AWARDS_TAG);
                break;
            case R.id.nav_journal:
                mMainPresenter.onNavigationItemSelected(JOURNAL_TAG);
                break;
        }
        mSelectedNavigationBottomItemId = 0;
    }


    @Override
    public MainComponent getComponent() {
        return mMainComponent;
    }

    private void changeFragment(Fragment fragment, String tag) {
        // Replaces the content container with a fade and commits at once. Allowing state loss lets
        // this run even after state was saved, but such a change is then missing from the saved
        // state. Nothing is added to the back stack.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commitNowAllowingStateLoss();
    }

    private void goToSettingActivity() {
        Intent goingToSettingsIntent = new Intent();
        goingToSettingsIntent.setClass(this, SettingsActivity.class);
        startActivity(goingToSettingsIntent);
    }

    private void goToHelpActivity() {
        Intent goingToHelpIntent = new Intent();
        goingToHelpIntent.setClass(this, HelpActivity.class);
        startActivity(goingToHelpIntent);
    }

    @Override
    public void executeBackNavigationFromAwardsSection() {
        // The presenter's awards-back flag is set only while onBackPressed runs and is cleared
        // again once it returns.
        mMainPresenter.updateBackNavigationFromAwardsState(true);
        onBackPressed();
        mMainPresenter.updateBackNavigationFromAwardsState(false);
    }

    @Override
    public void onActionClick(int id) {
        // The goals and awards actions only store the pending menu id and check the bottom item.
        // The fragment switch waits for startFragmentChange to use that id. The firmware action
        // opens settings. snackBarClick tells the presenter in every case.
        if (id == R.string.goals_fragment_snack_bar_action_title) {
            mSelectedNavigationBottomItemId = R.id.nav_goals;
            mBottomNavigationView.getMenu().getItem(1).setChecked(true);
        } else if (id == R.string.awards_snack_bar_action_title) {
            mSelectedNavigationBottomItemId = R.id.nav_awards;
            mBottomNavigationView.getMenu().getItem(2).setChecked(true);
        } else if (id == R.string.settings_activity_firmware_update_action) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        mMainPresenter.snackBarClick();
    }

    @Override
    public void onSnackBarDissed() {

    }

    @Override
    public void onSnackBarShown() {

    }

    @Override
    public void goToJournal() {
        // Same pattern as the snackbar actions: the journal id is stored and the item checked, and
        // the switch waits for startFragmentChange.
        mSelectedNavigationBottomItemId = R.id.nav_journal;
        mBottomNavigationView.getMenu().getItem(3).setChecked(true);

    }

    /**
     * Sync in progress, then goals: dismissing this snackbar asks the presenter to check goals
     * status.
     */
    SnackbarCallback mSyncInProgressSnackBarCallback = new SnackbarCallback() {
        @Override
        public void onSnackBarDissed() {
            //check goals status
            mMainPresenter.checkGoalsStatus();
        }

        @Override
        public void onActionClick(int id) {
        }

        @Override
        public void onSnackBarShown() {
        }
    };

    /**
     * Sync finished, then awards: dismissing this snackbar asks the presenter to check for new
     * awards.
     */
    SnackbarCallback mSyncFinishedSnackBarCallback = new SnackbarCallback() {
        @Override
        public void onSnackBarDissed() {
            //check if the user won any new award
            mMainPresenter.checkIfWonNewAwards();
        }

        @Override
        public void onActionClick(int id) {
        }

        @Override
        public void onSnackBarShown() {
        }
    };

    /**
     * Won awards, then firmware: dismissing this snackbar asks the presenter whether the firmware
     * upgrade snackbar is needed.
     */
    SnackbarCallback mWonAwardsSnackBarCallback = new SnackbarCallback() {
        @Override
        public void onSnackBarDissed() {
            //check if firmware upgrade snack should be shown
            mMainPresenter.checkIfShouldShowFirmwareUpgradeSnackBar();
        }

        @Override
        public void onActionClick(int id) {
            // The awards action opens the Awards section, as the activity's own handler does.
            MainActivity.this.onActionClick(id);
        }

        @Override
        public void onSnackBarShown() {
        }
    };


    /**
     * Walks the view tree depth first and applies the Lato font to each TextView leaf it reaches.
     * Any exception is swallowed, so a styling failure does not break drawer handling.
     */
    public void overrideMenuFontsFonts(View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideMenuFontsFonts(child);
                }
            } else if (v instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(this, (TextView) v, "fonts/Lato-Regular.ttf");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Playback stops only when the activity is truly going away, not when it is recreated
        // after a configuration change. The receiver is then unregistered and pending delayed
        // tasks are dropped before the superclass runs.
        if(mFeedfmPlayer !=null && !isChangingConfigurations()){
            mFeedfmPlayer.stop();
        }
        unregisterReceiver(mNetworkBroadcastReceiver);
        mDelayedHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
