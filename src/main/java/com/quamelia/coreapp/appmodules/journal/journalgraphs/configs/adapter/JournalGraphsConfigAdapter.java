/*
 * Holds its own list of chart settings in display order: addItems replaces it wholesale,
 * onItemMove swaps entries during a drag so the list follows the screen, and getItems hands out
 * that live list for saving the order. Each bound row wires its switch to write the new state into
 * its ChartConfigPojo and report it to SwitchChangeListener, and wires its handle to ask
 * OnStartDragListener to start a drag.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.OnStartDragListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chart rows of the settings pop-up in display order: title, on/off switch and drag handle.
 */
public class JournalGraphsConfigAdapter extends RecyclerView.Adapter<JournalGraphsConfigAdapter.ConfigViewHolder> {

    /** Told when a chart is switched on or off. */
    public interface SwitchChangeListener {
        void stateChange(ChartConfigPojo chartConfigPojo);
    }

    private final OnStartDragListener mDragListener;
    private final SwitchChangeListener mSwitchChangeListener;
    /**
     * Owned by the adapter; getItems returns this same list, not a copy, so callers see later
     * moves.
     */
    private final List<ChartConfigPojo> mItems = new ArrayList<>();

    public JournalGraphsConfigAdapter(OnStartDragListener dragListener, SwitchChangeListener switchChangeListener) {
        mDragListener = dragListener;
        mSwitchChangeListener = switchChangeListener;
    }

    public void addItems(List<ChartConfigPojo> items) {
        // The list is refilled rather than replaced by the caller's list, but the ChartConfigPojo
        // objects themselves stay shared with the caller.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<ChartConfigPojo> getItems() {
        return mItems;
    }

    /** Moves a row during a drag. */
    public void onItemMove(int fromPosition, int toPosition) {
        // When moves arrive one step at a time, a drag from 0 to 2 comes as 0→1 then 1→2, and the
        // two swaps turn [A, B, C] into [B, C, A].
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_journal_graph_config, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ConfigViewHolder holder, int position) {
        final ChartConfigPojo config = mItems.get(position);
        holder.mTitle.setText(config.getTitle());
        // A recycled holder still carries the listener of the row it showed before; without
        // clearing it, setChecked would flip and report that other row's chart.
        holder.mSwitch.setOnCheckedChangeListener(null);
        holder.mSwitch.setChecked(config.isEnable());
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pojo is updated as well as reported, so the switch shows the right state
                // when the row is rebound after scrolling.
                config.setEnable(isChecked);
                mSwitchChangeListener.stateChange(config);
            }
        });
        holder.mHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The drag starts on the first touch of the handle, with no long press.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDragListener.onStartDrag(holder);
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {

        final TextView mTitle;
        final Switch mSwitch;
        final View mHandle;

        ConfigViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.config_row_title);
            mSwitch = itemView.findViewById(R.id.config_row_switch);
            mHandle = itemView.findViewById(R.id.config_row_handle);
        }
    }
}
