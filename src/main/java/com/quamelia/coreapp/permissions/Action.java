package com.quamelia.coreapp.permissions;

/**
 * A pending permission request, handed to PermissionCallbacks.showRationale so that the request
 * can be made again once the user has read why it is needed.
 */
public class Action {

    private final String[] mPermissions;
    private final int mRequestCode;

    public Action(String[] permissions, int requestCode) {
        mPermissions = permissions;
        mRequestCode = requestCode;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
