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
 * Test helper: the database as the application starts it through RealmHelper, and a new start
 * of the app on the same files.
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

    /**
     * Waits for the database import that the application started, and returns the configuration
     * the app uses.
     */
    public static RealmConfiguration start() throws Exception {
        forgetCachedConfiguration();
        forgetPreviousApplication();
        waitForImport();
        return new RealmHelper(context()).getConfiguration();
    }

    /** Starts the app again on the same files: a new process reads the database from its file. */
    public static RealmConfiguration restart() throws Exception {
        forgetCachedConfiguration();
        RealmTestSupport.newProcess();
        preferences().edit().remove("IMPORT_DB_SUCCESS").commit();
        RealmHelper realmHelper = new RealmHelper(context());
        realmHelper.initRealmDatabase();
        waitForImport();
        return realmHelper.getConfiguration();
    }

    /** RealmHelper keeps its configuration in a static field, which outlives a test's files. */
    private static void forgetCachedConfiguration() throws Exception {
        Field cachedConfiguration = RealmHelper.class.getDeclaredField("mRealmConfig");
        cachedConfiguration.setAccessible(true);
        cachedConfiguration.set(null, null);
    }

    /**
     * Caches that the support libraries keep app-wide hold the first test's application: the
     * AndroidViewModel factory and the job schedulers JobIntentService enqueues to.
     */
    private static void forgetPreviousApplication() throws Exception {
        Field factory = android.arch.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field enqueuers = android.support.v4.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, for at most 10 s, and fails if it never does. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    private static void waitForImport() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!preferences().getBoolean("IMPORT_DB_SUCCESS", false)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the database was not imported");
            }
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
