/*
 * Stand-in for the Realm database library (io.realm): a list field of a model class. A managed
 * list copies an unmanaged object added to it into its store, as Realm does.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> elements = new ArrayList<>();
    /** Null while the list is unmanaged. */
    final RealmStore realmStore;

    public RealmList() {
        this(null);
    }

    RealmList(RealmStore realmStore) {
        this.realmStore = realmStore;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        elements.add(index, manage(element));
    }

    @Override
    public E set(int index, E element) {
        return elements.set(index, manage(element));
    }

    @Override
    public E remove(int index) {
        if (realmStore != null) {
            realmStore.checkInTransaction();
        }
        return elements.remove(index);
    }

    /** Adds an object of the list's own store, as when the store is read from its file. */
    void addManaged(E element) {
        elements.add(element);
    }

    @SuppressWarnings("unchecked")
    private E manage(E element) {
        if (realmStore != null) {
            realmStore.checkInTransaction();
            if (element instanceof RealmObject) {
                return (E) realmStore.copyIn((RealmObject) element);
            }
        }
        return element;
    }
}
