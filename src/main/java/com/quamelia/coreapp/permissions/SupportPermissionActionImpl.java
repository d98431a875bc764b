/*
 * Implements PermissionAction on one Activity through the support library's ContextCompat and
 * ActivityCompat helpers. Requests only start the system dialog, and the answer comes back through
 * that activity's permission-result callback with the same request code.
 */
package com.quamelia.coreapp.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class SupportPermissionActionImpl implements PermissionAction {

    private Activity activity;

    public SupportPermissionActionImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasSelfPermission(String permission) {
        // Returns true only when the check equals PERMISSION_GRANTED, and any other result gives
        // false.
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(String permission, int requestCode) {
        // Wraps the one permission in a one-element array so both overloads go through the same
        // ActivityCompat call.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
