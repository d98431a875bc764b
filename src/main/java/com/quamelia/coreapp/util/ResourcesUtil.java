package com.quamelia.coreapp.util;

import android.content.Context;
import android.graphics.Typeface;

import com.quamelia.coreapp.global.Constants;

/**
 * Resources looked up by name, and the app's font.
 */
public class ResourcesUtil {

    public static Typeface getLatoRegularTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), Constants.LATO_REGULAR_PATH);
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getDrawableResourceId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The text of the string resource with this name. */
    public static String getStringByKey(String key, Context context) {
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}
