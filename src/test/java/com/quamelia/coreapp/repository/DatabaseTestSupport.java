package com.quamelia.coreapp.repository;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.realm.RealmConfiguration;
import io.realm.RealmTestSupport;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the database as the app does, through RealmHelper, as after a new start of
 * the app.
 */
public final class DatabaseTestSupport {

    private DatabaseTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences preferences() {
        return context().getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Runs RealmHelper.initRealmDatabase and waits until the database is ready. */
    public static RealmConfiguration start() throws Exception {
        Field cachedConfiguration = RealmHelper.class.getDeclaredField("mRealmConfig");
        cachedConfiguration.setAccessible(true);
        cachedConfiguration.set(null, null);
        RealmTestSupport.newProcess();
        preferences().edit().remove("IMPORT_DB_SUCCESS").commit();

        RealmHelper realmHelper = new RealmHelper(context());
        realmHelper.initRealmDatabase();
        long deadline = System.currentTimeMillis() + 10000;
        while (!preferences().getBoolean("IMPORT_DB_SUCCESS", false)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the database was not imported");
            }
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return realmHelper.getConfiguration();
    }
}
