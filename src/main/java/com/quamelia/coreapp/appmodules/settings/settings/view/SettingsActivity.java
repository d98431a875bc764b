/*
 * Runs the settings screen, with a list fragment (SettingsFragment) whose clicks call back into
 * this activity through the listener interfaces it implements. On tablets most clicks swap a
 * fragment into the content_fragment pane, tagged with the section id, and record that id in
 * mCurrentFragmentId. On phones the same clicks open SettingsDetailActivity with the id in a
 * Bundle, and some items start their own activities on either device. The id is saved and restored
 * with instance state so onResume can show the same pane again. The activity also builds the
 * Dagger SettingsComponent that fragments read via getComponent, and passes permission results to
 * PermissionPresenter.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.settings.about.AboutFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.underarmour.connect.ConnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.disconnect.DisconnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.usermode.view.UserModeFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSettingsComponent;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements HasComponent<SettingsComponent>,
        SettingsFragment.SettingsListClickListener,
        ConnectGoogleFitFragment.GoogleFitConnectListener,
        ConfigGoogleFitFragment.GoogleFitConfigActionsListener,
        ConnectMyFitnessPalFragment.MyFitnessPalConnectedListener,
        DisconnectMyFitnessPalFragment.MyFitnessPalDisconnectedListener, UserModeFragment.UserModeFragmentListener, PermissionCallbacks {

    /**
     * Bundle key under which SettingsDetailActivity receives the section id built by
     * createRegularBundle or createGoogleFitBundle.
     */
    public static final String SETTINGS_SECTION_ID = "SETTINGS_SECTION_ID";
    /**
     * Section ids, also turned into fragment tags with String.valueOf, so the tag of a shown pane
     * fragment is for example "2" for the week start day.
     */
    public static final int CONNECTED_EQUIPMENT_ID = 1;
    public static final int WEEK_START_DAY_ID = 2;
    public static final int CLEAR_WORKOUT_DATA_ID = 3;
    public static final int GOOGLE_FIT_CONNECT_ID = 4;
    public static final int GOOGLE_FIT_CONFIGURATION_ID = 5;
    public static final int UNDER_ARMOUR_ID = 6;
    public static final int MY_FITNESS_PAL_CONNECT_ID = 7;
    public static final int MY_FITNESS_PAL_DISCONNECT_ID = 8;
    public static final int SEND_EMAIL_ID = 9;
    public static final int PRIVACY_POLICY_ID = 10;
    public static final int LICENSE_AGREEMENT_ID = 11;
    public static final int ATTRIBUTIONS_ID = 12;
    public static final int USER_MODE_ID = 13;
    public static final int FIRMWARE_UPDATE_ID = 14;

    /**
     * Filled by mSettingsComponent.inject in setActivityGraph, so it is null until onCreate has
     * run that step.
     */
    @Inject PermissionPresenter mPermissionPresenter;
    /**
     * These views are bound by ButterKnife.bind in onCreate, which must run after setContentView
     * because the binding searches the window's views.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTxtViewToolbarTitle;
    @BindView(R.id.linked_services_layout) LinearLayout mLinearLayoutLinkedServices;
    @BindView(R.id.user_selection_mode_layout) LinearLayout mLinearLayoutUserMode;

    /**
     * Built once in setActivityGraph and handed to fragments through getComponent.
     */
    private SettingsComponent mSettingsComponent;
    /**
     * The list fragment is declared in the layout, so it is looked up by id rather than added in
     * code.
     */
    private SettingsFragment mSettingsFragment;
    private static final String CURRENT_FRAGMENT = "CURRENT_FRAGMENT";
    /**
     * Set in onSaveInstanceState and cleared in onRestoreInstanceState; while it is true, onResume
     * does not rebuild the detail pane.
     */
    private boolean mSavedInstanceCalled = false;
    /**
     * Starts at 0, which matches no section constant, until a click or a restore sets it; it
     * doubles as the tag of the pane fragment.
     */
    private int mCurrentFragmentId;
    /**
     * The last fragment given to showContentRightFragment, kept so onActivityResult can forward
     * results to it.
     */
    private Fragment mCurrentDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Looked up before the graph and view bindings, since the layout inflated on the line
        // above already holds the fragment.
        mSettingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        setActivityGraph();
        ButterKnife.bind(this);
        configureViews();
        checkIfAppIsRunningOnTablet();
    }

    @Override
    protected void setActivityGraph() {
        mSettingsComponent = DaggerSettingsComponent
                .builder()
                .appComponent(getApplicationComponent())
                .settingsModule(new SettingsModule(this, this))
                .build();
        mSettingsComponent.inject(this);
    }

    @Override
    protected void configureViews() {
        setupToolbar();
        disableFitServicesIfUsingMultiUserMode();
        disableUserModeIfUsingSmartphone();
    }

    private void disableUserModeIfUsingSmartphone() {
        if (!mIsTablet) {
            mLinearLayoutUserMode.setVisibility(View.GONE);
        }
    }

    private void disableFitServicesIfUsingMultiUserMode() {
        // When the stored mode is 2 the linked services panel is hidden; with no stored value the
        // default 1 leaves it shown. The same panel is toggled later by onMultipleUserModeEnabled
        // and onMultipleUserModeDisabled.
        int userModeSelected = mPreferences.getInt("USER_MODE_SELECTED", 1);
        if (userModeSelected == 2) {
            mLinearLayoutLinkedServices.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        mTxtViewToolbarTitle.setText(getString(R.string.title_activity_settings));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the section id is saved; the fragment itself is kept by the fragment manager and
        // found again by its tag.
        outState.putInt(CURRENT_FRAGMENT, mCurrentFragmentId);
        mSavedInstanceCalled = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is missing the pane falls back to the attributions section, id 12.
        mCurrentFragmentId = savedInstanceState.getInt(CURRENT_FRAGMENT, ATTRIBUTIONS_ID);
        // Clearing the flag lets the next onResume rebuild the pane for the restored id.
        mSavedInstanceCalled = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If state was saved but never restored, the activity was kept alive, so the current pane
        // is left untouched.
        if (!mSavedInstanceCalled) {
            showRightFragmentIfRunningOnTablet();
        }
        // When this preference flag is true the screen closes as soon as it resumes; this method
        // does not reset the flag.
        boolean isReturningFromHelpActivity = mPreferences.getBoolean("RETURN_TO_HOME_FROM_HELP", false);
        if (isReturningFromHelpActivity) {
            this.finish();
        }
    }

    private void checkIfAppIsRunningOnTablet() {
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
    }

    private void showRightFragmentIfRunningOnTablet() {
        // Finds the pane fragment by its section tag. For example, after a restore with id 2 the
        // re-attached week start day fragment is found under tag "2" and shown again. On first
        // launch the id is 0, nothing has tag "0", so the connected equipment fragment is shown
        // under tag "0".
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(mCurrentFragmentId));
        if (fragment == null) {
            fragment = ConnectedEquipmentFragment.newInstance();
        }
        // The fallback fragment is created on phones too but is only committed on tablets.
        if (mIsTablet) {
            showContentRightFragment(fragment, String.valueOf(mCurrentFragmentId));
        }
    }

    @Override
    public void onFirmwareUpdateClick() {
        // Firmware update opens its own activity on both tablet and phone.
        startActivity(new Intent(this, FirmwareUpdateActivity.class));
    }

    @Override
    public void onConnectedEquipmentClick() {
        // On tablets the id is recorded and the pane swapped; the phone branch opens the detail
        // activity and leaves mCurrentFragmentId unchanged.
        if (mIsTablet) {
            mCurrentFragmentId = CONNECTED_EQUIPMENT_ID;
            showContentRightFragment(ConnectedEquipmentFragment.newInstance(), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(CONNECTED_EQUIPMENT_ID));
        }
    }

    @Override
    public void onWeekStartDayClick() {
        if (mIsTablet) {
            mCurrentFragmentId = WEEK_START_DAY_ID;
            showContentRightFragment(WeekStartDayFragment.newInstance(), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(WEEK_START_DAY_ID));
        }
    }

    @Override
    public void onUserModeClick() {
        // There is no phone branch because the user mode row is hidden on phones by
        // disableUserModeIfUsingSmartphone.
        mCurrentFragmentId = USER_MODE_ID;
        showContentRightFragment(UserModeFragment.newInstance(), String.valueOf(mCurrentFragmentId));
    }

    @Override
    public void onClearWorkoutsClick() {
        if (mIsTablet) {
            mCurrentFragmentId = CLEAR_WORKOUT_DATA_ID;
            showContentRightFragment(ClearWorkoutDataFragment.newInstance(), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(CLEAR_WORKOUT_DATA_ID));
        }
    }

    @Override
    public void onDisconnectGoogleFitTransitionActionWhenIsTablet() {
        // Called by the Google Fit config fragment on tablets after a disconnect, returning the
        // pane to the connect fragment.
        mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
        showContentRightFragment(ConnectGoogleFitFragment.newInstance(), String.valueOf(mCurrentFragmentId));
    }

    @Override
    public void onSyncDataWithGoogleFitTransitionActionWhenIsTablet() {
        mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
        // After a sync action the config fragment is rebuilt with the connected flag set to true.
        showContentRightFragment(ConfigGoogleFitFragment.newInstance(true), String.valueOf(mCurrentFragmentId));
    }

    @Override
    public void onGoogleFitClick(boolean isConnected) {
        if (mIsTablet) {
            handleGoogleFitClickForTablet(isConnected);
        } else {
            handleGoogleFitForSmartphone(isConnected);
        }
    }

    private void handleGoogleFitClickForTablet(boolean isConnected) {
        if (isConnected) {
            mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
            showContentRightFragment(ConfigGoogleFitFragment.newInstance(isConnected),
                    String.valueOf(mCurrentFragmentId));
        } else {
            mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
            showContentRightFragment(ConnectGoogleFitFragment.newInstance(),
                    String.valueOf(mCurrentFragmentId));
        }
    }

    private void handleGoogleFitForSmartphone(boolean isConnected) {
        if (isConnected) {
            // Unlike the other phone paths, this one also updates mCurrentFragmentId before
            // opening the detail activity.
            mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
            openDetailActivity(createGoogleFitBundle(GOOGLE_FIT_CONFIGURATION_ID, isConnected));
        } else {
            mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
            openDetailActivity(createGoogleFitBundle(GOOGLE_FIT_CONNECT_ID, isConnected));
        }
    }

    private Bundle createGoogleFitBundle(int section, boolean isConnected) {
        Bundle bundle = new Bundle();
        bundle.putInt(SETTINGS_SECTION_ID, section);
        // The detail activity gets the connection state as well, so it can choose between the
        // connect and config views.
        bundle.putBoolean("IS_GOOGLE_FIT_CONNECTED", isConnected);
        return bundle;
    }

    @Override
    public void onGoogleFitConnectClick() {
        // On phones this callback does nothing; on tablets a successful connect shows the config
        // fragment with the connected flag false.
        if (mIsTablet) {
            mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
            showContentRightFragment(ConfigGoogleFitFragment.newInstance(false), String.valueOf(mCurrentFragmentId));
        }
    }

    @Override
    public void onUnderArmourClick(boolean isConnected) {
        // The id is recorded, but both states start a separate activity and the pane is not
        // changed.
        mCurrentFragmentId = UNDER_ARMOUR_ID;
        if (isConnected) {
            startActivity(new Intent(this, DisconnectUnderArmourActivity.class));
        } else {
            startActivity(new Intent(this, ConnectUnderArmourActivity.class));
        }
    }

    @Override
    public void onMyFitnessPalClick(boolean isConnected) {
        if (mIsTablet) {
            handleMfpClickForTablet(isConnected);
        } else {
            handleMfpForSmartphone(isConnected);
        }
    }

    private void handleMfpClickForTablet(boolean isConnected) {
        if (isConnected) {
            mCurrentFragmentId = MY_FITNESS_PAL_DISCONNECT_ID;
            showContentRightFragment(DisconnectMyFitnessPalFragment.newInstance(),
                    String.valueOf(mCurrentFragmentId));
        } else {
            mCurrentFragmentId = MY_FITNESS_PAL_CONNECT_ID;
            showContentRightFragment(ConnectMyFitnessPalFragment.newInstance(),
                    String.valueOf(mCurrentFragmentId));
        }
    }

    private void handleMfpForSmartphone(boolean isConnected) {
        if (isConnected) {
            mCurrentFragmentId = MY_FITNESS_PAL_DISCONNECT_ID;
            openDetailActivity(createRegularBundle(MY_FITNESS_PAL_DISCONNECT_ID));
        } else {
            mCurrentFragmentId = MY_FITNESS_PAL_CONNECT_ID;
            openDetailActivity(createRegularBundle(MY_FITNESS_PAL_CONNECT_ID));
        }
    }

    @Override
    public void onMyFitnessPalConnectedCloseViewActionForTablets() {
        // Reuses the current id as the tag; after handleMfpClickForTablet showed the connect pane
        // the id is 7, so the disconnect fragment is tagged "7" while the id stays 7.
        showContentRightFragment(DisconnectMyFitnessPalFragment.newInstance(),
                String.valueOf(mCurrentFragmentId));
    }

    @Override
    public void onMyFitnessPalDisconnectedCloseViewActionForTablets() {
        // The list row's connection status is updated before the pane switches back to connect;
        // the connected callback above does not make this call.
        mSettingsFragment.changeMfpConnectionStatus();
        showContentRightFragment(ConnectMyFitnessPalFragment.newInstance(),
                String.valueOf(mCurrentFragmentId));
    }

    @Override
    public void onMultipleUserModeEnabled() {
        // The panel is toggled only when the list fragment was found, so both views stay in step.
        if (mSettingsFragment != null) {
            mSettingsFragment.showMultipleUserModeEnabled();
            mLinearLayoutLinkedServices.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMultipleUserModeDisabled() {
        if (mSettingsFragment != null) {
            mSettingsFragment.showMultipleUserModeDisabled();
            mLinearLayoutLinkedServices.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSendEmailClick() {
        // Only records the id on tablets; no fragment or activity is opened here.
        if (mIsTablet) {
            mCurrentFragmentId = SEND_EMAIL_ID;
        }
    }

    @Override
    public void onPrivacyPolicyClick() {
        if (mIsTablet) {
            mCurrentFragmentId = PRIVACY_POLICY_ID;
            // AboutFragment is given a raw resource to display and a title string; the privacy,
            // attributions and license items differ only in these two arguments.
            showContentRightFragment(AboutFragment.newInstance(R.raw.privacy_policy_nautilus_inc,
                    getString(R.string.settings_activity_privacy_policy)), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(PRIVACY_POLICY_ID));
        }
    }

    @Override
    public void onAttributionsClick() {
        if (mIsTablet) {
            mCurrentFragmentId = ATTRIBUTIONS_ID;
            showContentRightFragment(AboutFragment.newInstance(R.raw.app_attributions_android,
                    getString(R.string.settings_activity_attributions)), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(ATTRIBUTIONS_ID));
        }
    }

    @Override
    public void onLicenseAgreementClick() {
        if (mIsTablet) {
            mCurrentFragmentId = LICENSE_AGREEMENT_ID;
            showContentRightFragment(AboutFragment.newInstance(R.raw.app_terms_of_use,
                    getString(R.string.settings_activity_license_agreement)), String.valueOf(mCurrentFragmentId));
        } else {
            openDetailActivity(createRegularBundle(LICENSE_AGREEMENT_ID));
        }
    }

    /**
     * Bundle with just the section id, read by SettingsDetailActivity under SETTINGS_SECTION_ID.
     */
    private Bundle createRegularBundle(int section) {
        Bundle bundle = new Bundle();
        bundle.putInt(SETTINGS_SECTION_ID, section);
        return bundle;
    }

    private void showContentRightFragment(Fragment fragment, String fragmentTag) {
        // Remembered before the transaction so onActivityResult reaches the fragment now in the
        // pane.
        mCurrentDetailFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing with a tag lets showRightFragmentIfRunningOnTablet find this fragment again by
        // section id after a restore.
        fragmentTransaction.replace(R.id.content_fragment, fragment, fragmentTag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit schedules the transaction; the fragment is not attached until the fragment
        // manager runs it.
        fragmentTransaction.commit();
    }

    private void openDetailActivity(Bundle bundle) {
        Intent intent = new Intent(this, SettingsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; true is returned for every item, so all menu
        // selections are treated as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SettingsComponent getComponent() {
        // Fragments use this component for their own injection, so it is only available after
        // onCreate has built it.
        return mSettingsComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the fragment last shown in the pane, not to this activity's
        // superclass.
        mCurrentDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void permissionAccepted(int actionCode) {
        // The Bluetooth and permission flow is ended first, then manual sync starts.
        finishRequireBluetoothAndPermissions();
        startManualSyncProcess();
    }

    @Override
    public void permissionDenied(int actionCode, List<String> permissions) {
        finishRequireBluetoothAndPermissions();
        // The dialog is shown only if at least one denied permission was reported; its positive
        // button opens this app's system details page, built from a package URI.
        if (permissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, R.string.app_name, R.string.location_permission_required_denied, this, R.string.settings_text, R.string.permission_dialog_negative_button_text, null, false);
        }
    }

    @Override
    public void showRationale(final int actionCode, final String[] permissions, Action action) {
        // Rationale dialog: the positive button requests the same permissions again with the same
        // action code, and the negative button ends the flow.
        showPermissionsDialog(new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                mPermissionPresenter.requestPermission(permissions, actionCode);
            }
        }, R.string.app_name, R.string.location_permission_required_rationale, this, R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                finishRequireBluetoothAndPermissions();
            }
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes 0 to 3 go to the presenter to check grants; any other code ends the flow
        // without looking at the results.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3: {
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            }
            default:
                finishRequireBluetoothAndPermissions();
                break;
        }
    }
}
