/*
 * Picks the first screen once the database import has finished. mRoute checks a shared-preferences
 * flag and re-posts itself every DATABASE_CHECK_MILLIS until the flag is set. It then looks up the
 * current user and opens the connection wizard when there is none, or otherwise MainActivity with
 * SKIP_ACTION true when no device info is stored, and finishes itself. onDestroy removes any
 * pending check so it cannot run after the activity is gone.
 */
package com.quamelia.coreapp.appmodules.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

/**
 * The app's start: once the database is ready, a first run (no current user) opens the pairing
 * wizard; a returning user opens the main screen, which syncs at once when a console is paired.
 */
public class LauncherActivity extends AppCompatActivity {

    /**
     * Poll interval: at 100 ms, an import that takes 1.5 s is noticed after about 15 checks.
     */
    private static final long DATABASE_CHECK_MILLIS = 100;

    /**
     * Created during construction on the main thread, so mRoute and the repository queries inside
     * it run on the main thread as well.
     */
    private final Handler mHandler = new Handler();

    private final Runnable mRoute = new Runnable() {
        @Override
        public void run() {
            SharedPreferences preferences = getSharedPreferences("CORE_APP_PREFERENCES", MODE_PRIVATE);
            // Not imported yet: check again later. The false default also covers a flag that has
            // never been written.
            if (!preferences.getBoolean("IMPORT_DB_SUCCESS", false)) {
                mHandler.postDelayed(this, DATABASE_CHECK_MILLIS);
                return;
            }
            AppComponent appComponent = ((CoreApplication) getApplication()).getApplicationComponent();
            User user = appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification());
            if (user == null) {
                startActivity(new Intent(LauncherActivity.this, ConnectionWizardActivity.class));
            } else {
                DeviceInfo console = appComponent.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
                // SKIP_ACTION is true exactly when no device info record is found.
                startActivity(new Intent(LauncherActivity.this, MainActivity.class).putExtra("SKIP_ACTION", console == null));
            }
            // Removes the launcher from the back stack, so pressing Back on the next screen does
            // not return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted rather than run directly, so the first check happens after onCreate has returned.
        mHandler.post(mRoute);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending re-post. Without this the polling would keep going and could start a
        // screen from a destroyed activity.
        mHandler.removeCallbacks(mRoute);
        super.onDestroy();
    }
}
