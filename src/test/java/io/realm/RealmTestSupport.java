package io.realm;

/**
 * Test helper: forgets the stores that are open in this process, so that the next Realm opened
 * reads its file again, as after a new start of the app.
 */
public final class RealmTestSupport {

    private RealmTestSupport() {
    }

    public static void newProcess() throws Exception {
        java.lang.reflect.Field stores = RealmStore.class.getDeclaredField("OPEN_STORES");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
    }
}
