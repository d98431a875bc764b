/*
 * Walks every permission of a group through PermissionAction and then takes one of three paths: it
 * reports acceptance at once, hands the group to PermissionCallbacks for a rationale, or asks the
 * system. The system's answer comes back through checkGrantedPermission, and an accepted rationale
 * comes back through requestPermission. The callbacks can be swapped after construction, so each
 * report goes to whichever was set last.
 */
package com.quamelia.coreapp.permissions;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Asks for runtime permissions through a PermissionAction and reports the outcome to
 * PermissionCallbacks, keyed by request code: 2 for storage, 3 for location.
 */
public class PermissionPresenter {

    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    /**
     * Both location permissions share this code, so they are asked for and answered as one group.
     */
    public static final int REQUEST_ACCESS_FINE_COARSE_LOCATION = 3;

    private final PermissionAction mPermissionAction;
    private PermissionCallbacks mPermissionCallbacks;

    @Inject
    public PermissionPresenter(PermissionAction permissionAction, PermissionCallbacks permissionCallbacks) {
        mPermissionAction = permissionAction;
        mPermissionCallbacks = permissionCallbacks;
    }

    public void setPermissionCallbacks(PermissionCallbacks permissionCallbacks) {
        mPermissionCallbacks = permissionCallbacks;
    }

    public void requestWriteExternalStorangePermission() {
        checkAndRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public void requestAccessFineCoarseLocationPermission() {
        checkAndRequestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ACCESS_FINE_COARSE_LOCATION);
    }

    /**
     * Replays a saved Action without checking again, so the rationale is not shown a second time.
     */
    public void requestPermission(Action action) {
        requestPermission(action.getPermissions(), action.getRequestCode());
    }

    /** Asks the system straight away, as after a rationale the user accepted. */
    public void requestPermission(String[] permissions, int requestCode) {
        mPermissionAction.requestPermission(permissions, requestCode);
    }

    /** Reports the answer to a request: accepted when every permission was granted. */
    public void checkGrantedPermission(int[] grantResults, String[] permissions, int requestCode) {
        List<String> notGrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as not granted; for example, permissions [fine,
            // coarse] with results [granted, denied] leaves [coarse], and the request is denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permissions[i]);
            }
        }
        // An empty permissions array is read as a denial with an empty list rather than as
        // acceptance.
        if (permissions.length > 0 && notGrantedPermissions.isEmpty()) {
            mPermissionCallbacks.permissionAccepted(requestCode);
        } else {
            mPermissionCallbacks.permissionDenied(requestCode, notGrantedPermissions);
        }
    }

    private void checkAndRequestPermission(String[] permissions, int requestCode) {
        boolean granted = true;
        boolean showRationale = false;
        for (String permission : permissions) {
            if (!mPermissionAction.hasSelfPermission(permission)) {
                granted = false;
                // One permission that wants a rationale is enough, and |= keeps it set while the
                // loop goes on through the rest.
                showRationale |= mPermissionAction.shouldShowRequestPermissionRationale(permission);
            }
        }
        // Acceptance is reported only when every permission is already held; otherwise a
        // rationale, when wanted, comes before the system prompt.
        if (granted) {
            mPermissionCallbacks.permissionAccepted(requestCode);
        } else if (showRationale) {
            mPermissionCallbacks.showRationale(requestCode, permissions, new Action(permissions, requestCode));
        } else {
            mPermissionAction.requestPermission(permissions, requestCode);
        }
    }
}
