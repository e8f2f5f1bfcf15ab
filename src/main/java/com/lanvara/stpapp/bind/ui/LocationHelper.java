/*
 * Lazily created singleton that packs two facts into one integer: whether a location permission is
 * granted and whether a location provider is enabled. Get it through getInstance, then call
 * checkLocationCondition with any Context.
 */
package com.lanvara.stpapp.bind.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class LocationHelper {

    /**
     * It is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationHelper() {
    }

    /**
     * @return 2 if a location permission is granted, plus 1 if a location provider is enabled
     */
    public int checkLocationCondition(Context activity) {
        int permissionGranted = ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION);
        boolean locationPermission = true;
        // Coarse permission is enough, so fine permission is checked only when coarse is denied.
        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION);
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                locationPermission = false;
            }
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean locationGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean locationNetwork = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d("LocationHelper", "locationGPS " + locationGPS + " locationNetwork " + locationNetwork);
        // Either the GPS or the network provider counts as enabled.
        boolean isProviderEnabled = locationGPS || locationNetwork;

        Log.d("LocationHelper", "checkLocationCondition permissionGranted " + locationPermission + " isProviderEnabled " + isProviderEnabled);

        // For example, permission granted with both providers off gives 2+0=2; 3 means both
        // conditions hold and 0 means neither.
        return (locationPermission ? 2 : 0) + (isProviderEnabled ? 1 : 0);
    }

}
