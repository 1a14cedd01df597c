/*
 * Acquires a device location for a geo screen and reports each outcome to a LocationViewModel as
 * NoPermission, NoProvider or Acquired. afterCreateView combines a lifecycle-derived Boolean flow
 * with the view model's states through LocationFilter, drops repeats and hands each value to
 * AcquisitionEffect, which calls requestLocation or unregisters the listeners. requestLocation
 * reuses a recent cached fix or registers gpsListener and networkListener, whose fixes pass
 * through publishLocation.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.ixrevan.sns.internal.core.common.LifecycleFlowKt;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation;
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationMapper;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

public final class LocationAcquisitionPresenter extends ScreenLifecycleNode {
    public static final int RESET_CODE;

    // Minimum interval between location updates, in milliseconds
    public static final long MIN_TIME_MS;

    public final String TAG = "LocationAcquisition";

    public final Lazy viewModel;

    /**
     * Both listeners forward each fix to publishLocation; they are kept as fields so
     * AcquisitionEffect can pass the same instances to removeUpdates.
     */
    public final LocationListener gpsListener;

    public final LocationListener networkListener;

    static {
        RESET_CODE = 0;
        // Five seconds, passed as minTime to requestLocationUpdates.
        MIN_TIME_MS = 5000L;
    }

    public LocationAcquisitionPresenter(GeoFragment geoFragment, Function0 viewModelProvider) {
        super(geoFragment, null);
        this.viewModel = LazyKt.lazy(viewModelProvider);
        this.gpsListener = location -> onLocationUpdate(this, location);
        this.networkListener = location -> onLocationUpdate(this, location);
    }

    public static final void requestLocation(
            LocationAcquisitionPresenter locationAcquisitionPresenter, long freshness) {
        Location location;
        // A result of 0 means granted, and either fine or coarse permission is enough; with
        // neither, the code after this block reports NoPermission.
        if (ContextCompat.checkSelfPermission(locationAcquisitionPresenter.screen.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(
                locationAcquisitionPresenter.screen.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            if (locationManager == null) {
                location = null;
            } else {
                // Prefers the GPS provider's cached fix and falls back to the network provider's
                // only when GPS has none.
                location = locationManager.getLastKnownLocation("gps");
                if (location == null) {
                    location = locationManager.getLastKnownLocation("network");
                }
            }
            boolean fresh = false;
            if (location != null) {
                // Age is elapsed-realtime now minus the fix's elapsed-realtime stamp, both in
                // nanoseconds; with freshness 60_000_000_000, a fix taken 30 seconds ago has age
                // 30_000_000_000, is published at once and no updates are requested.
                if (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos() <= freshness) {
                    fresh = true;
                }
                if (fresh) {
                    locationAcquisitionPresenter.publishLocation(location);
                    return;
                }
            }
            LocationManager locationManager2 =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            // Reached with no fix or a stale one; with no LocationManager or neither GPS nor
            // network enabled, the view model gets NoProvider.
            if (locationManager2 == null ||
                    (!locationManager2.isProviderEnabled("gps") && !locationManager2.isProviderEnabled(
                            "network"))) {
                LocationViewModel locationViewModel =
                        (LocationViewModel) locationAcquisitionPresenter.viewModel.getValue();
                locationViewModel.log("onNoProvider");
                locationViewModel.resume(NoProvider.INSTANCE);
                return;
            }
            LocationManager locationManager3 =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            // Registers on each enabled provider with minimum distance 0, so when both are enabled
            // fixes arrive from both and each is published.
            if (locationManager3 != null) {
                LocationListener locationListener = locationAcquisitionPresenter.gpsListener;
                long minTime = MIN_TIME_MS;
                if (locationManager3.isProviderEnabled("gps")) {
                    locationManager3.requestLocationUpdates("gps", minTime, 0.0f, locationListener);
                }
                LocationListener locationListener2 = locationAcquisitionPresenter.networkListener;
                if (locationManager3.isProviderEnabled("network")) {
                    locationManager3.requestLocationUpdates("network", minTime, 0.0f, locationListener2);
                    return;
                }
                return;
            }
            return;
        }
        LocationViewModel locationViewModel =
                (LocationViewModel) locationAcquisitionPresenter.viewModel.getValue();
        locationViewModel.log("onNoPermission");
        locationViewModel.resume(NoPermission.INSTANCE);
    }

    /**
     * Publishes a given fix directly, without the permission, freshness or provider checks of
     * requestLocation.
     */
    public static final void deliverLocation(
            LocationAcquisitionPresenter locationAcquisitionPresenter, Location location) {
        locationAcquisitionPresenter.publishLocation(location);
    }

    @Override
    public final String getLogPrefix() {
        return this.TAG;
    }

    @Override
    public final void afterCreateView() {
        // Its Boolean values come from the view lifecycle's states and become the enabled input of
        // LocationFilter.
        LocationFlow locationFlow = new LocationFlow(
                LocationStatesKt.currentStates(this.screen.getViewLifecycleOwner().getLifecycle()));
        kotlinx.coroutines.flow.StateFlow states = ((LocationViewModel) this.viewModel.getValue()).states;
        // Emits an AcquireLocation only while the Boolean is true and the view model state is an
        // AcquireLocation, else null; distinctUntilChanged drops equal neighbours, so a repeated
        // request with the same freshness does not restart acquisition and consecutive nulls
        // unregister once.
        LifecycleFlowKt.collectWithLifecycle(
                FlowKt.distinctUntilChanged(FlowKt.combine(locationFlow, states, new LocationFilter(null))),
                this.screen.getViewLifecycleOwner(),
                new AcquisitionEffect(this, null));
    }

    public final void publishLocation(Location location) {
        LocationViewModel locationViewModel = (LocationViewModel) this.viewModel.getValue();
        // Copies latitude, longitude and accuracy from the platform fix, plus what
        // GeoLocationMapper.extract takes from it.
        GeoLocation geoLocation = new GeoLocation(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                GeoLocationMapper.extract(location));
        locationViewModel.log("onLocation: acquired");
        locationViewModel.resume(new Acquired(geoLocation));
    }

    public static final void onLocationUpdate(
            LocationAcquisitionPresenter locationAcquisitionPresenter,
            Location location) {
        locationAcquisitionPresenter.publishLocation(location);
    }
}
