package com.ixrevan.sns.internal.core.presentation.android.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import unnamed.sb;
import unnamed.vd1;
import unnamed.we;
import unnamed.z32;

public abstract class LocationHelper {
    /**
     * A null manager counts as disabled. Before API 28, location counts as on if either the
     * network or the gps provider is enabled.
     */
    public static final boolean isLocationEnabled(LocationManager locationManager) {
        if (locationManager != null) {
            int i = z32.a;
            if (Build.VERSION.SDK_INT >= 28) {
                return we.A(locationManager);
            }
            if (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")) {
                return true;
            }
        }
        return false;
    }

    public static vd1 createManagerProvider(Context context) {
        // The application context keeps the provider from holding on to the screen's context.
        LocationManager locationManager =
                context.getApplicationContext().getSystemService(LocationManager.class);
        return new sb(24, locationManager);
    }
}
