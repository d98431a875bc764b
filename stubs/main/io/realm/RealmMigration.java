/*
 * Stand-in for the Realm database library (io.realm): run by Realm.getInstance when the stored
 * schema version is lower than the configuration's.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
