/*
 * Supplies application-lifetime objects. Every provider here is marked Singleton, so the component
 * holding this module creates each value at most once and gives that same value to every
 * dependent. The application passed to the constructor is the root. The preferences, the tablet
 * flag and the helpers that take a Context all receive it through provideContext.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: the context, the app's preferences, the device class and the
 * observables, handler and helpers every screen shares.
 */
@Module
public class AppModule {

    /**
     * The application instance, kept for the process lifetime; it becomes the only Context in this
     * graph, so singletons built from it hold the application rather than a screen.
     */
    private final CoreApplication mApplication;

    public AppModule(CoreApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // One private preferences file under this fixed name; code that opens a different name
        // gets a separate store and will not see these values.
        return context.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Boolean provideIsTablet(Context context) {
        // Read from a boolean resource, so the value follows the resource qualifiers chosen for
        // the device; because it is Singleton it is read once, not re-read after a configuration
        // change.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    @Provides
    @Singleton
    StartSyncObservable provideStartSyncObservable() {
        // Each observable is made with new; only the Singleton scope makes publishers and
        // subscribers in this graph receive the same instance.
        return new StartSyncObservable();
    }

    @Provides
    @Singleton
    SyncResponseListenerHelper.SyncErrorBroadcastObservable provideSyncErrorBroadcastObservable() {
        return new SyncResponseListenerHelper.SyncErrorBroadcastObservable();
    }

    @Provides
    @Singleton
    SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable provideSyncSuccessfulBroadcastObservable() {
        return new SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable();
    }

    @Provides
    @Singleton
    UseCaseHandler provideUseCaseHandler() {
        // Delegates to UseCaseHandler.getInstance instead of constructing; the Singleton scope
        // keeps whatever that call returns the first time.
        return UseCaseHandler.getInstance();
    }

    /** One helper for the whole app, so that every screen sees the same Google Fit connection. */
    @Provides
    @Singleton
    GoogleFitHelper provideGoogleFitHelper(Context context) {
        // Built from the application Context rather than an activity.
        return new GoogleFitHelper(context);
    }

    @Provides
    @Singleton
    WorkoutTrackDaoHelper provideWorkoutTrackDaoHelper(Context context) {
        return new WorkoutTrackDaoHelper(context);
    }
}
