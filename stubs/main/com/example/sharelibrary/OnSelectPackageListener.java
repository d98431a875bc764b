/*
 * Stand-in for the share dialog module (com.example.sharelibrary), which is not available: hears
 * which app the user picked to share with.
 */
package com.example.sharelibrary;

import android.content.pm.ResolveInfo;

public interface OnSelectPackageListener {
    void onPackageSelect(String packageName, ResolveInfo info);
}
