/*
 * Generic storage contract for items of type T. It adds, removes and updates items, and it answers
 * queries described by a Specification, returning a first match, a list, a count, a boolean, or a
 * minimum or maximum number.
 */
package com.quamelia.coreapp.repository;

import java.util.List;

public interface Repository<T> {
    void add(T item);
    void add(Iterable<T> items);
    T queryForFirst(Specification specification);
    T queryForFirstOneLevel(Specification specification);
    T queryForFirstLightQuery(Specification specification);
    List<T> query(Specification specification);
    List<T> queryOneLevel(Specification specification);
    List<T> queryTwoLevelsLightQuery(Specification specification);
    boolean getBooleanValue(Specification specification);
    Number queryMaxValue(Specification specification);
    Number queryMinValue(Specification specification);
    long getCount();
    long getCount(Specification specification);
    long getCountByInitialDayType(Object objectClass);
    void remove(T item);
    void remove(Specification specification);
    void update(T item);
}
