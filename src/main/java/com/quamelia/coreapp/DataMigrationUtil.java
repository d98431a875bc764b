/*
 * Answers whether data migration is needed and whether a console is paired; both checks return
 * false for any context.
 */
package com.quamelia.coreapp;

import android.content.Context;

public class DataMigrationUtil {

    public DataMigrationUtil(Context context) {
    }

    public boolean isDataMigrationNeeded() {
        return false;
    }

    public boolean isConsolePaired() {
        return false;
    }

}
