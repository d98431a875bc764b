/*
 * Binds the four views of one video row onto a VideosAdapter.VideoViewHolder: the badge card, the
 * thumbnail, the badge text and the video name. Each is looked up by id in the row's view, and
 * unbind nulls all four.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class VideosAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoViewHolder target;

  @UiThread
  public VideosAdapter$VideoViewHolder_ViewBinding(VideosAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id, or binding stops with an
    // error naming the field. The four run in this order, so the first missing one is the one
    // reported.
    target.mCardViewBadge = Utils.findRequiredViewAsType(source, R.id.badge_card_view, "field 'mCardViewBadge'", CardView.class);
    target.mImageViewVideo = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_image_view, "field 'mImageViewVideo'", ImageView.class);
    target.mTxtViewBadge = Utils.findRequiredViewAsType(source, R.id.badge_text_view, "field 'mTxtViewBadge'", TextView.class);
    target.mTxtViewVideoName = Utils.findRequiredViewAsType(source, R.id.video_name_text_view, "field 'mTxtViewVideoName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardViewBadge = null;
    target.mImageViewVideo = null;
    target.mTxtViewBadge = null;
    target.mTxtViewVideoName = null;
  }
}
