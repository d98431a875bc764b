/*
 * Application subclass that sets up process-wide services at startup and tracks whether the app
 * has gone to the background. onCreate initializes the Realm database first, because its helper is
 * passed into the dependency graph's data module, then builds the Dagger component, sets the
 * default Calligraphy font and starts the Feed.fm player. A pair of start and stop timer calls
 * drives the public wasInBackground flag: start arms a two-second task, and stop cancels it and
 * clears the flag.
 */
package com.quamelia.coreapp.app;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerAppComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.repository.RealmHelper;

import fm.feed.android.playersdk.FeedPlayerService;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CoreApplication extends MultiDexApplication {

    /**
     * Set to true by the transition task once two seconds pass without a stop call, and reset by
     * stopActivityTransitionTimer.
     */
    public boolean wasInBackground;
    private TimerTask mActivityTransitionTimerTask;
    private Timer mActivityTransitionTimer;
    private RealmHelper mRealmHelper;
    private AppComponent appComponent;
    private AppModule appModule;
    private boolean mRequiringBluetoothAndPermissions;

    static {
        //Needed for vector images support
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialize Realm Database
        initRealmDatabase();

        //Initialize Dagger2 components and modules
        appModule = new AppModule(this);
        // Must run after initRealmDatabase, since DataModule receives mRealmHelper, which is still
        // null before that call; getApplicationModule returns the appModule assigned just above.
        appComponent = DaggerAppComponent
                .builder()
                .appModule(getApplicationModule())
                .dataModule(new DataModule(mRealmHelper))
                .build();

        //Initialize font throughout the application
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Lato-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        //Initialize FeedFm
        initializeFeedfmInstance();
    }

    public void initializeFeedfmInstance() {
        // Only the lateraltrainer flavor initializes the player; with the BuildConfig values
        // shown, FLAVOR matches, so initialization runs.
        if (BuildConfig.FLAVOR.equals("lateraltrainer")) {
            FeedPlayerService.initialize(getApplicationContext(),
                    "YOUR_FEED_FM_AUTH_TOKEN",
                    "YOUR_FEED_FM_AUTH_SECRET");
        }
    }

    public AppComponent getApplicationComponent() {
        return appComponent;
    }

    public AppModule getApplicationModule() {
        return appModule;
    }

    private void initRealmDatabase() {
        mRealmHelper = new RealmHelper(getApplicationContext());
        mRealmHelper.initRealmDatabase();
    }

    public void setRequiringBluetoothAndPermissions(boolean required) {
        mRequiringBluetoothAndPermissions = required;
    }

    public boolean isRequiringBluetoothAndPermissions() {
        return mRequiringBluetoothAndPermissions;
    }

    /**
     * Run a 2 seconds timer to control if the app is on background or not
     */
    public void startActivityTransitionTimer() {
        // Each call creates a new Timer, and the task captures this local, so it cancels its own
        // timer even if a later start call replaces the field.
        final Timer timer = new Timer();
        this.mActivityTransitionTimer = timer;
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                // Reached only if stopActivityTransitionTimer has not cancelled the task within
                // 2000 ms; runs on the Timer's background thread.
                CoreApplication.this.wasInBackground = true;
                // The task runs once, so cancelling the timer afterwards ends its thread.
                timer.cancel();
            }
        };

        // This is a one-shot delay in milliseconds; for example, calling start and then stop after
        // 1500 ms leaves wasInBackground false.
        timer.schedule(this.mActivityTransitionTimerTask, 2000);
    }

    /**
     * Stop the 2 seconds timer to control that the app is not on background anymore
     */
    public void stopActivityTransitionTimer() {
        // The task is null until the first start call, so calling stop before any start only
        // clears the flag; the timer field is assigned together with the task, so it is non-null
        // here.
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
            this.mActivityTransitionTimer.cancel();
        }

        // Cleared in every case, including when the task has already run and set the flag to true.
        this.wasInBackground = false;
    }
}
