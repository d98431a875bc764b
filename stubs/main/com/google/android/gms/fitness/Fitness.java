/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: a connection needs the user's grant (the file
 * google_fit_access), which the sign-in resolution of a failed connection gives and disableFit
 * takes back; the sessions sent are kept in the app's files (google_fit_sessions.json, one JSON
 * object a line) where a run can read them.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class Fitness {

    public static final Api SENSORS_API = new Api("Fitness.SENSORS_API");
    public static final Api RECORDING_API = new Api("Fitness.RECORDING_API");
    public static final Api HISTORY_API = new Api("Fitness.HISTORY_API");
    public static final Api SESSIONS_API = new Api("Fitness.SESSIONS_API");
    public static final Api CONFIG_API = new Api("Fitness.CONFIG_API");

    /** The file, in the app's files folder, that keeps the sessions sent. */
    public static final String SESSIONS_FILE = "google_fit_sessions.json";

    private static final Status SUCCESS = new Status(0, "Success");
    private static final Status NOT_CONNECTED = new Status(4, "The client is not connected");

    public static final ConfigApi ConfigApi = new ConfigApi();
    public static final SessionsApi SessionsApi = new SessionsApi();

    private Fitness() {
    }

    public static final class ConfigApi {
        /** Revokes the app's access; the caller disconnects its client. */
        public PendingResult<Status> disableFit(GoogleApiClient client) {
            if (!client.isConnected()) {
                return new PendingResult<>(NOT_CONNECTED);
            }
            new File(GoogleApiClient.contextOf(client).getFilesDir(), GoogleApiClient.ACCESS_FILE).delete();
            return new PendingResult<>(SUCCESS);
        }
    }

    public static final class SessionsApi {
        public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
            if (!client.isConnected()) {
                return new PendingResult<>(NOT_CONNECTED);
            }
            File file = new File(GoogleApiClient.contextOf(client).getFilesDir(), SESSIONS_FILE);
            synchronized (Fitness.class) {
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write((request.toJson().toString() + "\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    return new PendingResult<>(new Status(8, e.getMessage()));
                }
            }
            return new PendingResult<>(SUCCESS);
        }
    }
}
