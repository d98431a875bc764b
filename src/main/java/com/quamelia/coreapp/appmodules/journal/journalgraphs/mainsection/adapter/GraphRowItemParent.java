package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import java.util.List;

/**
 * A period's charts: one row per graph, and how many workouts the period has.
 */
public class GraphRowItemParent {

    private final long mWorkoutsCount;
    private final List<GraphRowItem> mGraphRowItems;

    public GraphRowItemParent(long workoutsCount, List<GraphRowItem> graphRowItems) {
        mWorkoutsCount = workoutsCount;
        mGraphRowItems = graphRowItems;
    }

    public long getWorkoutsCount() {
        return mWorkoutsCount;
    }

    public List<GraphRowItem> getGraphRowItems() {
        return mGraphRowItems;
    }
}
