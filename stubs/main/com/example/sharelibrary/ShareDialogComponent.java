/*
 * Stand-in for the share dialog module (com.example.sharelibrary), which is not available: a
 * dialog listing the apps that take a shared picture; the one picked goes to the listener.
 */
package com.example.sharelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ShareDialogComponent {

    private final Activity mActivity;
    private OnSelectPackageListener mListener;
    private AlertDialog mDialog;

    public ShareDialogComponent(Activity activity) {
        mActivity = activity;
    }

    public void setOnPackageSelectListener(OnSelectPackageListener listener) {
        mListener = listener;
    }

    public void show() {
        PackageManager packageManager = mActivity.getPackageManager();
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_SEND).setType("image/png"), 0);
        CharSequence[] names = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).loadLabel(packageManager);
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle("Share with")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResolveInfo app = apps.get(which);
                        if (mListener != null) {
                            mListener.onPackageSelect(app.activityInfo.packageName, app);
                        }
                    }
                })
                .show();
    }

    public void hide() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
