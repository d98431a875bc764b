/*
 * Binds RecordRowItem objects to rows whose layout depends on a pop-up flag. Each row gets its
 * title from a string resource, and its value text and value colour from the item. setItems
 * replaces the list and the flag together and redraws everything.
 */
package com.quamelia.coreapp.appmodules.home.records.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;

import java.util.List;

/**
 * The rows of the records card: title and value; the pop-up shows them larger.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordViewHolder> {

    private List<RecordRowItem> mItems;
    /**
     * False until setItems says otherwise, so an adapter built only with the constructor uses the
     * card layout.
     */
    private boolean mIsPopUp;

    public RecordsAdapter(List<RecordRowItem> items) {
        mItems = items;
    }

    public void setItems(List<RecordRowItem> items, boolean isPopUp) {
        mItems = items;
        mIsPopUp = isPopUp;
        // The layout is chosen only when a holder is created, and every row has the same view
        // type, so holders that already exist keep the layout they were made with.
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                mIsPopUp ? R.layout.row_home_record_pop_up : R.layout.row_home_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        RecordRowItem item = mItems.get(position);
        holder.mTitle.setText(item.getTitleResId());
        holder.mValue.setText(item.getValue());
        holder.mValue.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), item.getColorResId()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, here and in onBindViewHolder.
        return mItems.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mValue;

        RecordViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.record_row_title);
            mValue = itemView.findViewById(R.id.record_row_value);
        }
    }
}
