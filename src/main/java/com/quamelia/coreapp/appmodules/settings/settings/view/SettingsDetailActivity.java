/*
 * Hosts a single settings detail screen, picked by an integer section id read from the launching
 * intent, inside the R.id.settings_content container. onCreate builds and stores a
 * SettingsComponent. Hosted fragments fetch it through getComponent, and it also injects the
 * PermissionPresenter used by the permission callbacks. The fragment shown last is kept so
 * activity results can be passed on to it. The permission callbacks either continue with
 * startManualSyncProcess or show dialogs that re-request permissions or send the user to the app's
 * system settings page.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.settings.about.AboutFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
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

/**
 * Implements HasComponent so hosted fragments can reuse this activity's SettingsComponent, and
 * PermissionCallbacks so the permission flow can report its outcome back here.
 */
public class SettingsDetailActivity extends BaseActivity implements HasComponent<SettingsComponent>, PermissionCallbacks {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTxtViewToolbarTitle;

    @Inject
    PermissionPresenter mPermissionPresenter;

    /**
     * Set only in showSectionById and read again by onCreateOptionsMenu, so it holds the section
     * that was chosen when the activity was created.
     */
    private int mSectionId;
    private SettingsComponent mSettingsContentComponent;
    /**
     * The fragment last passed to showDetailFragment; onActivityResult forwards results to it.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the component is built and injected before the views are bound, and the
        // views are bound before configureViews and showSectionById, because both of those touch
        // mToolbar or mTxtViewToolbarTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_content);
        setActivityGraph();
        ButterKnife.bind(this);
        configureViews();
        showSectionById();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the preference flag is true, the activity closes on every resume; nothing here
        // clears the flag.
        if (mPreferences.getBoolean("RETURN_TO_HOME_FROM_HELP", false)) {
            finish();
        }
    }

    private void showSectionById() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle and a missing key both fall back to section 1, the
        // connected-equipment screen.
        mSectionId = extras != null ? extras.getInt("SETTINGS_SECTION_ID", 1) : 1;

        // Each branch sets the toolbar title and then swaps in the matching fragment. An id with
        // no branch, such as 6, 9, 13 or 14, changes neither the title nor the content. For
        // example, SETTINGS_SECTION_ID 5 shows ConfigGoogleFitFragment with the
        // IS_GOOGLE_FIT_CONNECTED extra, which defaults to false.
        if (mSectionId == 1) {
            changeToolbarTitle(getString(R.string.app_name_title));
            showDetailFragment(ConnectedEquipmentFragment.newInstance());
        } else if (mSectionId == 2) {
            changeToolbarTitle(getString(R.string.week_start_day_activity_title));
            showDetailFragment(WeekStartDayFragment.newInstance());
        } else if (mSectionId == 3) {
            changeToolbarTitle(getString(R.string.clear_workout_data_activity_title));
            showDetailFragment(ClearWorkoutDataFragment.newInstance());
        } else if (mSectionId == 4) {
            changeToolbarTitle(getString(R.string.google_fit_activity_title));
            showDetailFragment(ConnectGoogleFitFragment.newInstance());
        } else if (mSectionId == 5) {
            changeToolbarTitle(getString(R.string.google_fit_activity_title));
            showDetailFragment(ConfigGoogleFitFragment.newInstance(extras != null ? extras.getBoolean("IS_GOOGLE_FIT_CONNECTED", false) : false));
        } else if (mSectionId == 7) {
            changeToolbarTitle(getString(R.string.my_fitness_pal_activity_title));
            showDetailFragment(ConnectMyFitnessPalFragment.newInstance());
        } else if (mSectionId == 8) {
            changeToolbarTitle(getString(R.string.my_fitness_pal_activity_title));
            showDetailFragment(DisconnectMyFitnessPalFragment.newInstance());
        } else if (mSectionId == 10) {
            // Sections 10, 12 and 11 all reuse AboutFragment, each given a different raw text
            // resource and the same string that is used as the toolbar title.
            changeToolbarTitle(getString(R.string.settings_activity_privacy_policy));
            showDetailFragment(AboutFragment.newInstance(R.raw.privacy_policy_nautilus_inc, getString(R.string.settings_activity_privacy_policy)));
        } else if (mSectionId == 12) {
            changeToolbarTitle(getString(R.string.settings_activity_attributions));
            showDetailFragment(AboutFragment.newInstance(R.raw.app_attributions_android, getString(R.string.settings_activity_attributions)));
        } else if (mSectionId == 11) {
            changeToolbarTitle(getString(R.string.settings_activity_license_agreement));
            showDetailFragment(AboutFragment.newInstance(R.raw.app_terms_of_use, getString(R.string.settings_activity_license_agreement)));
        }
    }

    @Override
    protected void setActivityGraph() {
        // Stored in a field so getComponent can hand the same component to fragments;
        // SettingsModule receives this activity in both of its arguments.
        mSettingsContentComponent = DaggerSettingsComponent.builder()
                .appComponent(getApplicationComponent())
                .settingsModule(new SettingsModule(this, this))
                .build();

        // Fills mPermissionPresenter; it must run before any permission callback or rationale
        // dialog uses the presenter.
        mSettingsContentComponent.inject(this);
    }

    @Override
    protected void configureViews() {
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up-button setup runs only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    private void changeToolbarTitle(String title) {
        mTxtViewToolbarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if ("lateraltrainer".equals("maxtrainer") && mSectionId == 1) {
            getMenuInflater().inflate(R.menu.settings_detail_menu, menu);
        }
        // Returning true keeps the menu displayable even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow closes this screen and the help action opens HelpActivity; any other
        // id is still reported as handled because true is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_help:
                openHelpSection();
                break;
        }
        return true;
    }

    private void openHelpSection() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Records the fragment before committing so later activity results reach the new screen.
     * replace removes whatever fragment currently fills the container, and commit schedules the
     * change rather than running it immediately.
     */
    private void showDetailFragment(Fragment fragment) {
        mCurrentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.settings_content, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    @Override
    public SettingsComponent getComponent() {
        return mSettingsContentComponent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void permissionAccepted(int requestCode) {
        // The request code is ignored: any acceptance ends the permission step and then starts the
        // manual sync.
        finishRequireBluetoothAndPermissions();
        startManualSyncProcess();
    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        finishRequireBluetoothAndPermissions();
        // The dialog appears only when at least one permission is listed. Its positive button
        // opens this app's system details screen through a package URI built from
        // getPackageName(); the negative button has no listener.
        if (deniedPermissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                          Uri uri = Uri.fromParts("package", getPackageName(), null);
                                          intent.setData(uri);
                                          startActivity(intent);
                                      }
                                  },
                                  R.string.app_name,
                                  R.string.location_permission_required_denied,
                                  this,
                                  R.string.settings_text,
                                  R.string.permission_dialog_negative_button_text,
                                  null, false);
        }
    }

    @Override
    public void showRationale(final int actionCode, final String[] permissions, Action action) {
        // The positive choice requests the same permissions again under the same action code; the
        // negative choice just ends the permission step.
        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPermissionPresenter.requestPermission(permissions, actionCode);
            }
        };
        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishRequireBluetoothAndPermissions();
            }
        };
        showPermissionsDialog(positiveClickListener, R.string.app_name, R.string.location_permission_required_rationale,
                this, R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text,
                negativeClickListener, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes 0 to 3 are handed to the presenter to evaluate grantResults; any other
        // code skips evaluation and only ends the permission step.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            default:
                finishRequireBluetoothAndPermissions();
                break;
        }
    }
}
