/*
 * Moves Realm data between app storage and outside locations. It can report whether a bundled
 * asset database and the default Realm file exist, copy the asset database into the app's files
 * directory, and write a copy of the live Realm to the public Downloads folder, optionally
 * offering it through a send chooser. checkStoragePermissions only starts a request for external
 * storage access and does not wait for the answer.
 */
package com.quamelia.coreapp.repository;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.quamelia.coreapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RealmDatabaseExporter {

    /**
     * Asset path of the bundled database. importDatabaseFileExists only checks that its folder is
     * non-empty, not that this exact file is present.
     */
    public static final String IMPORT_FILE_PATH = "database/default.realm";
    public static final String IMPORT_DATABASE_PATH = "database";
    public static final String IMPORT_REALM_FILE_NAME = "default.realm";
    public static final String EXPORT_REALM_FILE_NAME = "export.realm";
    /**
     * Resolved once when the class loads, and every export goes to this shared Downloads directory
     * under EXPORT_REALM_FILE_NAME.
     */
    public static final File EXPORT_REALM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    /**
     * Request code passed to requestPermissions and used to match the answer in the activity's
     * result callback.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Context mContext;

    public RealmDatabaseExporter(Context context) {
        // Keeps the application context rather than the given one, while starting the chooser uses
        // the context passed to that call.
        mContext = context.getApplicationContext();
    }

    /**
     * True when the assets database folder lists at least one entry. An IOException is logged and
     * reported as false.
     */
    public boolean importDatabaseFileExists() {
        boolean fileExists = false;
        try {
            String[] list = mContext.getAssets().list(IMPORT_DATABASE_PATH);
            if (list.length > 0) {
                fileExists = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileExists;
    }

    public boolean realmDatabaseExists() {
        // Looks up the default Realm file name in the app's files directory, whatever name a
        // RealmConfiguration might set.
        File file = mContext.getFileStreamPath(Realm.DEFAULT_REALM_NAME);
        return file.exists();
    }

    public void exportDatabaseAndSendAsEmail(RealmConfiguration realmConfiguration, Context context) {
        Realm realm = Realm.getInstance(realmConfiguration);
        File exportRealmFile = new File(EXPORT_REALM_PATH, EXPORT_REALM_FILE_NAME);
        try {
            // Any earlier export is deleted first because Realm's writeCopyTo will not overwrite
            // an existing file. The delete result is ignored, so a missing file is fine.
            exportRealmFile.delete();
            realm.writeCopyTo(exportRealmFile);
        } finally {
            realm.close();
        }

        // The chooser starts only after the copy is written and the Realm is closed, so if
        // writeCopyTo throws, no chooser appears.
        sendEmailIntent(context, exportRealmFile);
    }

    private void sendEmailIntent(Context context, File exportRealmFile) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(mContext.getString(R.string.rde_email_text_type));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.rde_email_from)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.rde_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.rde_email_body));
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportRealmFile));
        context.startActivity(Intent.createChooser(emailIntent, mContext.getString(R.string.rde_email_chooser_title)));
    }

    /**
     * Makes the same copy as exportDatabaseAndSendAsEmail without starting a chooser.
     */
    public void exportDatabase(RealmConfiguration realmConfiguration) {
        Realm realm = Realm.getInstance(realmConfiguration);
        File exportRealmFile = new File(EXPORT_REALM_PATH, EXPORT_REALM_FILE_NAME);
        try {
            exportRealmFile.delete();
            realm.writeCopyTo(exportRealmFile);
        } finally {
            realm.close();
        }
    }

    /**
     * Copies the bundled asset database to default.realm in the files directory and returns true
     * when done. On IOException it deletes the partial file and returns false.
     */
    public boolean importDatabaseFromExistingFile() {
        FileOutputStream fOut = null;
        InputStream fIn = null;
        File file = new File(mContext.getFilesDir(), IMPORT_REALM_FILE_NAME);

        try {
            fOut = new FileOutputStream(file);
            fIn = mContext.getAssets().open(IMPORT_FILE_PATH);

            int size = 0;// get the size of the file in bytes
            // The buffer is sized from available(), and read is repeated until it returns zero or
            // less, with each chunk written as it arrives.
            size = fIn.available();
            // create a buffer that has the same size as the input file
            byte[] buffer = new byte[size];

            // read up to buffer.lenght bytes from the input file and store them in buffer
            while ((size = fIn.read(buffer)) > 0) {
                // write the bytes read to output stream
                fOut.write(buffer, 0, size);
            }

            fOut.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            //try to remove file and start from scratch if there is any exception
            file.delete();
            return false;
        } finally {
            // Both streams are closed here on every path, and a stream that was never opened stays
            // null and is skipped.
            closeQuietly(fIn);
            closeQuietly(fOut);
        }
    }

    /**
     * Skips null and logs, rather than throws, a close failure, so cleanup never changes the
     * caller's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests both read and write storage when write is not granted, and does nothing if it
     * already is. The answer arrives later in the activity's callback under
     * REQUEST_EXTERNAL_STORAGE.
     */
    public void checkStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
}
