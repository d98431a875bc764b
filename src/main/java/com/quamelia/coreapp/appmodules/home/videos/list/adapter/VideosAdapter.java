/*
 * Shows a list of `Video` items in a RecyclerView and passes a tapped item to an
 * `ItemClickListener`. For each row it sets the title, loads a thumbnail with Glide, and sets a
 * badge. A thumbnail comes from a drawable resource looked up by the video's thumb name, or from a
 * high-resolution file in the app's files directory when that name is empty. A watched video gets
 * a "watched" badge and a dimmed image. An unwatched video gets a badge chosen by its type code,
 * or no badge at all.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.util.ResourcesUtil;

import java.io.File;
import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    private static final float SIXTY_PERCENT_ALPHA = 0.6f;
    private static final float NO_ALPHA = 1;

    private Context mContext;
    private ArrayList<Video> mVideosList;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClicked(Video video);
    }

    public VideosAdapter(Context context, ArrayList<Video> videosList, ItemClickListener itemClickListener) {
        mContext = context;
        mVideosList = videosList;
        mItemClickListener = itemClickListener;
    }

    public void setVideosList(ArrayList<Video> videosList) {
        // The old list object is emptied before the reference is replaced, so any other code still
        // holding that object also sees it empty.
        mVideosList.clear();
        mVideosList = videosList;
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        // For a null entry nothing is bound, and the recycled holder keeps whatever an earlier row
        // put in it.
        final Video video = mVideosList.get(position);
        if (video != null) {
            holder.mTxtViewVideoName.setText(video.getTitle_En());
            loadVideoThumbnail(holder, video);
            showVideoBadgeText(holder,video);
            // The listener is set again on every bind, so a recycled row reports the video it now
            // shows and not the one it showed before.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClicked(video);
                }
            });
        }
    }

    private void loadVideoThumbnail(VideoViewHolder holder, Video video){
        // A non-empty thumb name selects a drawable resource. Only an empty name falls back to the
        // file named by `getHiResThumbFilename`.
        if (video.getThumbName().length() > 0) {
            Glide.with(mContext).
                    load(Integer.valueOf(getVideoThumbnail(video))).
                    placeholder(loadVideoImagePlaceholder()).
                    centerCrop().into(holder.mImageViewVideo);
        } else {
                File videoThumbnailFile = new File(mContext.getFilesDir(), video.getHiResThumbFilename());
                Glide.with(mContext).
                        load(videoThumbnailFile).
                        placeholder(loadVideoImagePlaceholder()).into(holder.mImageViewVideo);
        }
    }

    private int getVideoThumbnail(Video video){
        int imageResourceId = ResourcesUtil.getDrawableResourceId(video.getThumbName(), mContext);
        // An id of 0 counts as "no such drawable", and the placeholder is used instead. For
        // example, an unknown thumb name gives the placeholder image.
        return imageResourceId == 0 ? loadVideoImagePlaceholder() : imageResourceId;
    }

    /**
     * Provides the drawable shown while Glide loads and used as a fallback for an unknown
     * thumbnail resource.
     */
    private int loadVideoImagePlaceholder(){
        if ("lateraltrainer".equals("lateraltrainer")) {
            return R.drawable.tn_lxt_generic_high;
        } else {
            return R.drawable.tn_max_generic_high;
        }
    }

    private void showVideoBadgeText(VideoViewHolder holder, Video video){
        // The watched state wins over any badge type: a watched video always shows the watched
        // badge, whatever its type code.
        if (video.isIsWatched()) {
            showWatchedBadge(holder,video);
        } else {
            showBadgeAccordingWithType(holder,video);
        }
    }

    private void showWatchedBadge(VideoViewHolder holder, Video video){
        holder.mCardViewBadge.setVisibility(View.VISIBLE);
        holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_video_watched_color, null));
        holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_watched_badge_text));
        // 0.6 alpha dims the thumbnail of watched videos. `showBadgeAccordingWithType` sets it
        // back to 1 for unwatched rows.
        holder.mImageViewVideo.setAlpha(SIXTY_PERCENT_ALPHA);
    }

    private void showBadgeAccordingWithType(VideoViewHolder holder, Video video){
        // Holders are recycled, so the alpha must be reset here. Otherwise an unwatched row could
        // keep the 0.6 alpha of a watched row shown earlier.
        holder.mImageViewVideo.setAlpha(NO_ALPHA);
        // 1 featured, 2 new, 3 challenge, 4 recommended, 5 trending
        switch (video.getBadgeType()) {
            case 1:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_featured_badge_text));
                break;
            case 2:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_new_badge_text));
                break;
            case 3:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_challenge_badge_text));
                break;
            case 4:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_recommended_badge_text));
                break;
            case 5:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_trending_badge_text));
                break;
            default:
                // Any code outside 1 to 5, such as 0, hides the badge completely.
                holder.mCardViewBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mVideosList.size();
    }

    /**
     * Holds one row's views, found with `ButterKnife.bind`, and the row root in `mView`, which
     * `onBindViewHolder` makes clickable.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.badge_card_view) CardView mCardViewBadge;
        @BindView(R.id.video_thumbnail_image_view) ImageView mImageViewVideo;
        @BindView(R.id.badge_text_view) TextView mTxtViewBadge;
        @BindView(R.id.video_name_text_view) TextView mTxtViewVideoName;

        View mView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
