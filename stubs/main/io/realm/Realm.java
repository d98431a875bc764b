/*
 * Stand-in for the Realm database library (io.realm), which needs Android's native core and
 * cannot run here. An instance is a handle on the process-wide RealmStore of its configuration.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    static synchronized Context applicationContext() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }
        return sApplicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.open(configuration));
    }

    public void executeTransaction(Transaction transaction) {
        store.beginTransaction();
        boolean committed = false;
        try {
            transaction.execute(this);
            store.commitTransaction();
            committed = true;
        } finally {
            if (!committed) {
                store.cancelTransaction();
            }
        }
    }

    /**
     * Closing does nothing in this stub, unlike Realm, where close releases the instance and any
     * later use of that instance throws IllegalStateException.
     */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, store.objects(clazz));
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.delete(store.objects(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return store.createObject(clazz);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyIn(object);
    }

    public void writeCopyTo(File destination) {
        store.writeCopyTo(destination);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
