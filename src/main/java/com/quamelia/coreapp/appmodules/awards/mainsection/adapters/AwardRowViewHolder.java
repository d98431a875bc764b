/*
 * Holds the three views of one row_award row and fills them from an award type, a value text and a
 * won flag. The icon and title come from AwardValueBuilder, so the Awards section and the award
 * types list draw rows the same way.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.AwardType;

/**
 * A row_award row: the award type's icon (dimmed when never won) and title, and a value text.
 */
public class AwardRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Icon alpha for a type never won; won rows use full opacity 1.
     */
    private static final float NOT_WON_ALPHA = 0.4f;

    private final ImageView mImageView;
    private final TextView mTitleTextView;
    private final TextView mValueTextView;

    public AwardRowViewHolder(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.row_award_image_view);
        mTitleTextView = itemView.findViewById(R.id.row_award_title_text_view);
        mValueTextView = itemView.findViewById(R.id.row_award_value_text_view);
    }

    /**
     * Each call sets all three views and the alpha, so a recycled row keeps nothing from the item
     * it showed before.
     */
    public void bind(AwardValueBuilder awardValueBuilder, AwardType awardType, String value, boolean won) {
        mImageView.setImageResource(awardValueBuilder.getAwardImageId(awardType.getType()));
        mImageView.setAlpha(won ? 1f : NOT_WON_ALPHA);
        mTitleTextView.setText(awardValueBuilder.getAwardTitle(awardType));
        mValueTextView.setText(value);
    }
}
