/*
 * Stand-in for the Realm database library (io.realm): filters on fields and one-level link paths
 * such as "user.index" (a null link matches nothing), AND by default, groups and or(), sorts
 * applied whatever their place in the chain, and the aggregates the app calls.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    /** A group matches when all the conditions of any of its alternatives match. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        @Override
        public boolean matches(Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final RealmStore store;
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Comparator<E> order;

    RealmQuery(RealmStore store, List<E> source) {
        this.store = store;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> where(final String fieldName, final Object value, final int... accepted) {
        groups.peek().add(new Condition() {
            @Override
            public boolean matches(Object object) {
                // An unknown field name throws only when an object is tested, so a query over no
                // objects never reports it; Realm checks the name when the condition is added.
                Object fieldValue = RealmStore.readPath(object, fieldName);
                if (fieldValue == RealmStore.NO_VALUE) {
                    return false;
                }
                int comparison;
                // A value whose type does not fit the field only fails to match here, whereas
                // Realm throws on the type mismatch.
                if (fieldValue == null || value == null) {
                    comparison = fieldValue == value ? 0 : 2;
                } else if (fieldValue instanceof Number && value instanceof Number) {
                    comparison = compareNumbers((Number) fieldValue, (Number) value);
                } else {
                    comparison = fieldValue.equals(value) ? 0 : 2;
                }
                for (int result : accepted) {
                    if (result == comparison || (result == 3 && comparison != 0)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    // accepted results: -1 less, 0 equal, 1 greater, 3 anything but equal
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, value, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, value, 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, value, 3);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, value, 1, 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, value, -1, 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    /**
     * An empty alternative, as from or() with no condition before or after it, matches every
     * object here, whereas Realm rejects such a query with an exception.
     */
    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> next = comparator(fieldName, sortOrder);
        final Comparator<E> first = order;
        order = first == null ? next : new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int result = first.compare(a, b);
                return result != 0 ? result : next.compare(a, b);
            }
        };
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, matching());
    }

    public E findFirst() {
        List<E> found = matching();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return matching().size();
    }

    public Number max(String fieldName) {
        return aggregate(fieldName, 1);
    }

    public Number min(String fieldName) {
        return aggregate(fieldName, -1);
    }

    /** Long for integer fields, Float or Double for floating ones, null when nothing matches. */
    private Number aggregate(String fieldName, int sign) {
        Number best = null;
        for (E object : matching()) {
            Object value = RealmStore.readPath(object, fieldName);
            // Values that are not numbers are skipped, so a non-numeric field gives null here,
            // whereas Realm throws for max or min on a field of an unsupported type.
            if (value instanceof Number
                    && (best == null || compareNumbers((Number) value, best) * sign > 0)) {
                best = (Number) value;
            }
        }
        if (best == null || best instanceof Double || best instanceof Float) {
            return best;
        }
        return best.longValue();
    }

    private List<E> matching() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Groups must be closed with endGroup()");
        }
        List<E> found = new ArrayList<>();
        synchronized (store == null ? this : store) {
            for (E object : source) {
                if (groups.peek().matches(object)) {
                    found.add(object);
                }
            }
        }
        if (order != null) {
            Collections.sort(found, order);
        }
        return found;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return (int) Math.signum(Double.compare(a.doubleValue(), b.doubleValue()));
        }
        return (int) Math.signum(Long.compare(a.longValue(), b.longValue()));
    }

    /** Null values first in ascending order, as in Realm. */
    static <T> Comparator<T> comparator(final String fieldName, final Sort sortOrder) {
        return new Comparator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(T a, T b) {
                Object x = RealmStore.readPath(a, fieldName);
                Object y = RealmStore.readPath(b, fieldName);
                x = x == RealmStore.NO_VALUE ? null : x;
                y = y == RealmStore.NO_VALUE ? null : y;
                int result;
                if (x == null || y == null) {
                    result = x == y ? 0 : (x == null ? -1 : 1);
                } else if (x instanceof Number && y instanceof Number) {
                    result = compareNumbers((Number) x, (Number) y);
                } else {
                    result = ((Comparable<Object>) x).compareTo(y);
                }
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        };
    }
}
