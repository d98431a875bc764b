/*
 * Shares a snapshot of a view from the screen to one chosen app. buildShareIntent aims a PNG
 * ACTION_SEND at that app's activity; updateShareMessageAccordingWithAppSelected adds the message,
 * a subject for apps whose package name contains "mail", and, when the view can be drawn, the PNG
 * saved in the cache and exposed through a FileProvider URI, then starts the app.
 */
package com.quamelia.coreapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.quamelia.coreapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a picture of the screen, with a message, to the app the user picked.
 */
public class ShareUtil {

    /**
     * This must match the authority under which the FileProvider is declared, or getUriForFile
     * fails.
     */
    private static final String AUTHORITY = "com.quamelia.coreapp.fileprovider";
    private static final String SHARE_FOLDER = "shared";
    /**
     * One fixed file, so each share overwrites the previous picture.
     */
    private static final String SHARE_FILE = "screen.png";

    public static Intent buildShareIntent(Context context, String packageName, ResolveInfo info) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        // Naming the class sends the intent straight to that activity, with no chooser.
        shareIntent.setClassName(packageName, info.activityInfo.name);
        return shareIntent;
    }

    /**
     * Adds the picture of the view and the message, then opens the picked app. E-mail apps get a
     * subject line too.
     */
    public static void updateShareMessageAccordingWithAppSelected(Context context, Intent shareIntent,
                                                                  Activity activity, int viewId) {
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message));
        // The component read here is the one buildShareIntent set; the intent must come from
        // there.
        if (shareIntent.getComponent().getPackageName().contains("mail")) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject));
        }
        // When no picture can be made, the message is still shared, without an attachment.
        Uri picture = savePicture(context, activity.findViewById(viewId));
        if (picture != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, picture);
            // The grant lets the receiving app read the content URI of a file in this app's cache.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(shareIntent);
    }

    private static Uri savePicture(Context context, View view) {
        // A missing view or one with no size yet gives no picture, since a bitmap cannot have a
        // zero width or height.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File(context.getCacheDir(), SHARE_FOLDER);
        File file = new File(folder, SHARE_FILE);
        try {
            // The folder is created on first use; if that fails nothing is saved.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return null;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
