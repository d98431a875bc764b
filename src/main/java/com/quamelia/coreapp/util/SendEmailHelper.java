/*
 * Opens a mail app through the system chooser, with support's address and subject filled in and a
 * body that states the app version, the phone model and Android release, and, when known, the
 * paired console's model and firmware and the user's index.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;

/**
 * Opens an e-mail to support with what support needs to know: the app's version, the phone, the
 * paired console and the user number. Either of the last two may be absent.
 */
public class SendEmailHelper {

    private final User mUser;
    private final Context mContext;
    private final DeviceInfo mDeviceInfo;

    /**
     * User and device info may be null; buildBody then leaves out their lines.
     */
    public SendEmailHelper(User user, Context context, DeviceInfo deviceInfo) {
        mUser = user;
        mContext = context;
        mDeviceInfo = deviceInfo;
    }

    public void sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI is answered only by mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.support_email_address)});
        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.support_email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, buildBody());
        // The new-task flag lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is what actually starts, so it needs the new-task flag too.
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.support_email_chooser_title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private String buildBody() {
        // The body opens with the greeting text and a blank line, then one line each for the app
        // version and the phone.
        StringBuilder body = new StringBuilder(mContext.getString(R.string.support_email_body)).append("\n\n")
                .append(mContext.getString(R.string.support_email_app_version, BuildConfig.VERSION_NAME)).append('\n')
                .append(mContext.getString(R.string.support_email_phone, Build.MANUFACTURER + " " + Build.MODEL,
                        Build.VERSION.RELEASE)).append('\n');
        // The console line carries product model, MCU firmware and BLE firmware, in that order.
        if (mDeviceInfo != null) {
            body.append(mContext.getString(R.string.support_email_console,
                    mDeviceInfo.getProductModel(), mDeviceInfo.getMcuFirmware(), mDeviceInfo.getBleFirmware()))
                    .append('\n');
        }
        if (mUser != null) {
            body.append(mContext.getString(R.string.support_email_user, mUser.getIndex())).append('\n');
        }
        return body.toString();
    }
}
