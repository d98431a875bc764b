/*
 * Shows a remote image center-cropped in an ImageView through Glide, or a fixed drawable when
 * there is nothing to load. The player and bar versions differ only in that drawable.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quamelia.coreapp.R;

public class FeedfmUtil {

    public static void loadPlayerImage(Context context, String url, ImageView imageView) {
        // A null url or context skips Glide and sets the fallback at once; imageView itself must
        // not be null. The same drawable serves as Glide's placeholder while the URL loads.
        if (url != null && context != null) {
            Glide.with(context).load(url)
                    .placeholder(R.drawable.ic_imag_detail)
                    .centerCrop().into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_imag_detail);
        }
    }

    public static void loadBarImage(Context context, String url, ImageView imageView) {
        if (url != null && context != null) {
            Glide.with(context).load(url)
                    .placeholder(R.drawable.ic_bowflex_radio_icon)
                    .centerCrop().into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_bowflex_radio_icon);
        }
    }

}
