/*
 * Drives drag reordering for JournalGraphsConfigAdapter: a drag starts only when a handle asks
 * ItemTouchHelper for it, rows move only up and down, and swiping is off. Each onMove step
 * reorders the adapter; mFromPosition remembers where the drag began, and clearView reports it to
 * the listener once the row settles, then resets it.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter.JournalGraphsConfigAdapter;

/**
 * Lets the chart rows be dragged up and down from their handles; each move reorders the adapter,
 * and the listener hears when the row is dropped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /** Told when a dragged row is dropped. */
    public interface OnItemMoveActionFinishedListener {
        void onItemMoveActionFinished(int fromPosition);
    }

    private final JournalGraphsConfigAdapter mAdapter;
    private final OnItemMoveActionFinishedListener mListener;
    /**
     * -1 means no move has happened in the current drag.
     */
    private int mFromPosition = -1;

    public SimpleItemTouchHelperCallback(JournalGraphsConfigAdapter adapter, OnItemMoveActionFinishedListener listener) {
        mAdapter = adapter;
        mListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Set only on the drag's first move, so it keeps the start position and not the latest.
        if (mFromPosition == -1) {
            mFromPosition = source.getAdapterPosition();
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the row.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that never moved leaves -1 here and reports nothing; a drag from 3 to 1 runs
        // onMove(3,2) and onMove(2,1) and reports 3.
        if (mFromPosition != -1) {
            mListener.onItemMoveActionFinished(mFromPosition);
            mFromPosition = -1;
        }
    }
}
