package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's drag handle is touched, so the row can be dragged.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
