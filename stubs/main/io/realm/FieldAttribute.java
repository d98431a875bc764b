/*
 * Stand-in for the Realm database library (io.realm): attributes of a field added in a migration.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
