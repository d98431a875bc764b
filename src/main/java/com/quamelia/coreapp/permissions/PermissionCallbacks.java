/*
 * Receives permission outcomes keyed by request code: granted, denied with the permissions not
 * granted, or a rationale prompt.
 */
package com.quamelia.coreapp.permissions;

import java.util.List;

public interface PermissionCallbacks {

    void permissionAccepted(int requestCode);

    void permissionDenied(int requestCode, List<String> notGrantedPermissions);

    void showRationale(int requestCode, String[] permissions, Action action);
}
