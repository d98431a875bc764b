/*
 * Turns a list of RowItems into RecyclerView rows showing icon, text and date. setDataList
 * replaces the list and the layout choice together and redraws every row. Holders then bind each
 * row's three values by position.
 */
package com.quamelia.coreapp.appmodules.home.achievements.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamelia.coreapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the awards-and-goals card: icon, text and date; the pop-up shows them larger.
 */
public class AchievementsAwardGoalsAdapter extends RecyclerView.Adapter<AchievementsAwardGoalsAdapter.RowViewHolder> {

    private List<RowItem> mDataList = new ArrayList<>();
    private boolean mIsPopUp;

    public void setDataList(List<RowItem> dataList, boolean isPopUp) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing. The
        // given list is kept, not copied, so later changes to it appear after the next notify.
        mDataList = dataList != null ? dataList : new ArrayList<RowItem>();
        mIsPopUp = isPopUp;
        notifyDataSetChanged();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is picked from the flag when a holder is created, so rows made while mIsPopUp
        // is true use the pop-up layout.
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                mIsPopUp ? R.layout.row_home_achievement_pop_up : R.layout.row_home_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        RowItem rowItem = mDataList.get(position);
        holder.mImageView.setImageResource(rowItem.getImageResId());
        holder.mRowText.setText(rowItem.getRowText());
        holder.mDateText.setText(rowItem.getDateText());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mRowText;
        final TextView mDateText;

        RowViewHolder(View itemView) {
            super(itemView);
            // The views are found once per holder and reused for every row bound to it.
            mImageView = itemView.findViewById(R.id.achievement_row_image);
            mRowText = itemView.findViewById(R.id.achievement_row_text);
            mDateText = itemView.findViewById(R.id.achievement_row_date);
        }
    }
}
