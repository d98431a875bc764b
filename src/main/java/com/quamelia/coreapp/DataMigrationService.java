/*
 * Static entry point for starting a data migration, with a flag for forcing remote migration.
 */
package com.quamelia.coreapp;

import android.content.Context;

public class DataMigrationService {

    public static void startActionMigration(Context context, boolean forceRemoteMigration) {
    }
}
