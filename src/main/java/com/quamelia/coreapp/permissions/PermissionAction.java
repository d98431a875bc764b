/*
 * Abstracts runtime permission checks, single or batch permission requests, and whether to show a
 * rationale.
 */
package com.quamelia.coreapp.permissions;

public interface PermissionAction {

    boolean hasSelfPermission(String permission);

    void requestPermission(String permission, int requestCode);

    void requestPermission(String[] permission, int requestCode);

    boolean shouldShowRequestPermissionRationale(String permission);
}
