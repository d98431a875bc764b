package com.quamelia.coreapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import javax.inject.Inject;

/**
 * Checks that the device's location is on, which Bluetooth LE scans need. With location on the
 * flow goes on; in airplane mode it cannot be turned on; otherwise the location settings open,
 * and the activity hears of it with request code REQUEST_CHECK_SETTINGS.
 */
public class LocationSettingsUtil {

    public static final int REQUEST_CHECK_SETTINGS = 1001;

    @Inject
    public LocationSettingsUtil() {
    }

    public void checkLocationSettingsStatus(Activity activity, LocationSettingsResponse response) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            response.OnLocationStatusSuccess();
        } else if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            response.OnLocationStatusUnavailable();
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CHECK_SETTINGS);
        }
    }

    public interface LocationSettingsResponse {
        void OnLocationStatusSuccess();

        void OnLocationStatusUnavailable();
    }
}
