/*
 * Stand-in for the Realm database library (io.realm), which needs Android's native core and
 * cannot run here. See RealmStore for what the stand-in does.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
