/*
 * Sets up the app's Realm database: when an import source file exists and no Realm database exists
 * yet, it copies that file in on a background task after a one-second delay. It then builds the
 * default RealmConfiguration from the schema version and the migration below, and records success
 * in shared preferences. When the database already exists it only builds the configuration and
 * sets the same preference. The configuration lives in a static field, so once it is set every
 * instance reuses it. The migration reads the user index from the same preferences file, so
 * mContext must be set before Realm runs it.
 */
package com.quamelia.coreapp.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmHelper {

    public static final String TAG = RealmHelper.class.getSimpleName();

    /**
     * Delay in milliseconds before the import task starts, passed to Handler.postDelayed.
     */
    private static final int INIT_DATABASE_IMPORTED_PREFERENCE_DELAY = 1000;
    /**
     * Realm compares this with the version stored in an existing file and calls migrate when it is
     * higher, so raising it needs a matching step in migrate.
     */
    private static final int SCHEMA_VERSION = 2;

    private RealmMigration migration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Each step upgrades one version, so older databases run through all following steps
            if (oldVersion == 0) {
                addAwardsListToWorkoutTable(schema);
                oldVersion++;
            }
            // A database at version 0 also reaches this step, because the step above increments
            // oldVersion first.
            if (oldVersion == 1) {
                migratetoSchema2(realm);
            }
        }

        private void addAwardsListToWorkoutTable (RealmSchema schema) {
            RealmObjectSchema workout = schema.get("RealmWorkout");

            workout.addRealmListField("awardsList", schema.get("RealmAward"));
        }

        private void migratetoSchema2 (DynamicRealm realm) {
            // Reads the stored user index, defaulting to 0, and hands it and the preferences to
            // MigrationToSchema2, whose three steps then run in the order written.
            SharedPreferences preferences = mContext.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
            int userIndex = preferences.getInt("USER_INDEX", 0);

            MigrationToSchema2 migrationToSchema2 = new MigrationToSchema2(realm, userIndex, preferences);

            migrationToSchema2.migrateWeekToWeekPerUser();
            migrationToSchema2.addUserTableWithAreGoalsEnabledField();
            migrationToSchema2.addUsersIsWatchedListInVideoTable();
        }
    };

    private Context mContext;
    private RealmDatabaseExporter mRealmDatabaseExporter;
    /**
     * Static, so a configuration built once is shared across RealmHelper instances and is returned
     * by getConfiguration from then on.
     */
    private static RealmConfiguration mRealmConfig;

    public RealmHelper(Context context) {
        mContext = context;
        mRealmDatabaseExporter = new RealmDatabaseExporter(mContext);
    }

    /**
     * When the import source file is absent this only logs, so IMPORT_DB_SUCCESS is not set and no
     * configuration is built.
     */
    public void initRealmDatabase() {
        if (mRealmDatabaseExporter.importDatabaseFileExists()) {
            executeInitialization();
        } else {
            Log.d(TAG, "DATABASE FILE TO BE IMPORTED DOESN'T EXISTS");
        }
    }

    private void executeInitialization() {
        if (mRealmDatabaseExporter.realmDatabaseExists()) {
            Log.d(TAG, "DATABASE ALREADY EXISTS");
            checkForUpgrade();
            updateDatabaseCreatedPreference();
        } else {
            // A Handler built with no arguments binds to the calling thread's Looper, so this path
            // must run on a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ImportDatabaseTask().execute();
                }
            }, INIT_DATABASE_IMPORTED_PREFERENCE_DELAY);
        }
    }

    /**
     * Runs the file import off the main thread and reports the result back on it; a failure shows
     * a long Toast and leaves IMPORT_DB_SUCCESS unset.
     */
    public class ImportDatabaseTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            return importDatabase();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                updateDatabaseCreatedPreference();
                Log.d(TAG, "DATABASE IMPORTED SUCCESSFULLY");
            } else {
                Log.d(TAG, "ERROR IMPORTING DATABASE");
                Toast.makeText(mContext, "Please communicate with the support team, there is a problem with the app. You can try reinstalling the app.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void updateDatabaseCreatedPreference() {
        SharedPreferences preferences = mContext.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("IMPORT_DB_SUCCESS", true).apply();
    }

    private boolean importDatabase() {
        boolean success = false;
        if (importDatabaseFromExistingRealmFile()) {
            success = true;
            Log.d(TAG, "IMPORT SUCCESSFUL....");
        }
        return success;
    }

    private boolean importDatabaseFromExistingRealmFile() {
        Log.d(TAG, "STARTING IMPORT...");
        boolean success = mRealmDatabaseExporter.importDatabaseFromExistingFile();
        if (success) {
            // The default configuration is set only after the file copy succeeds, so it stays
            // unset when the copy fails.
            mRealmConfig = getConfiguration();
            Realm.setDefaultConfiguration(mRealmConfig);
            Log.d(TAG, "REALM INSTANCE CREATION SUCCESSFUL....");
        }
        return success;
    }

    private void checkForUpgrade () {
        mRealmConfig = getConfiguration();
        mRealmConfig.getSchemaVersion();
    }

    /**
     * Returns the cached configuration when present. Otherwise it calls Realm.init and builds a
     * new one without storing it, which is why the callers in this class assign the result to
     * mRealmConfig.
     */
    public RealmConfiguration getConfiguration() {
        if (mRealmConfig == null) {
            Realm.init(mContext);
            return new RealmConfiguration.Builder()
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(migration)
                    .build();
        } else {
            return mRealmConfig;
        }
    }
}
