package com.quamelia.coreapp.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.global.Constants;

/**
 * Small helpers of the screens.
 */
public class Util {

    /**
     * Starts the Bluetooth and permission flow: asks the system to turn Bluetooth on, and the
     * answer comes back to the activity's onActivityResult with request code REQUEST_ENABLE_BT.
     */
    public static void enableBluetooth(Activity activity) {
        ((CoreApplication) activity.getApplication()).setRequiringBluetoothAndPermissions(true);
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                Constants.REQUEST_ENABLE_BT);
    }

    /** A dimension resource written as a plain float. */
    public static float getFloatValueFromResource(Resources resources, int resourceId) {
        TypedValue value = new TypedValue();
        resources.getValue(resourceId, value, true);
        return value.getFloat();
    }
}
