/*
 * Stand-in for the Realm database library (io.realm): the objects a query found, as a snapshot,
 * so that they can be deleted while iterating.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> objects;

    RealmResults(RealmStore store, List<E> objects) {
        this.store = store;
        this.objects = Collections.unmodifiableList(new ArrayList<>(objects));
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, RealmQuery.comparator(fieldName, sortOrder));
        return new RealmResults<>(store, sorted);
    }

    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        store.delete((List<? extends RealmObject>) objects);
        return true;
    }
}
