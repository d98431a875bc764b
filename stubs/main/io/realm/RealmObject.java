/*
 * Stand-in for the Realm database library (io.realm): base class of the model classes. A managed
 * object is the stored instance itself, so its setters change the stored data.
 */
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged. */
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(java.util.Collections.singletonList(this));
    }
}
