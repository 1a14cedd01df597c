/*
 * Static helpers for querying the platform LocationManager.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import kotlin.jvm.functions.Function0;

import unnamed.DispatchingProducer;

public abstract class LocationHelper {
    /**
     * A null manager gives false; on API 28 and above the platform's overall location switch
     * decides, below it location counts as enabled when the network or GPS provider is enabled.
     */
    public static final boolean isLocationEnabled(LocationManager locationManager) {
        if (locationManager != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return locationManager.isLocationEnabled();
            }
            if (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")) {
                return true;
            }
        }
        return false;
    }

    /**
     * PhaseCheckEffect and LocationSettingsDialogPresenter read the returned function's invoke
     * result as a Boolean.
     */
    public static Function0 createManagerProvider(Context context) {
        LocationManager locationManager =
                context.getApplicationContext().getSystemService(LocationManager.class);
        return new DispatchingProducer(24, locationManager);
    }
}
