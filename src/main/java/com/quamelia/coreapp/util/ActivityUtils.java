package com.quamelia.coreapp.util;

import android.content.Context;

import com.quamelia.coreapp.R;

/**
 * Facts about the device the screens adapt to.
 */
public class ActivityUtils {

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
