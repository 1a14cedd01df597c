package com.ixrevan.sns.internal.core.presentation.android.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

import com.ixrevan.sns.internal.core.common.LifecycleUtils;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation;
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationMapper;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;

import kotlin.Lazy;

import unnamed.bs0;
import unnamed.fx5;
import unnamed.ga3;
import unnamed.l50;
import unnamed.ln5;
import unnamed.m02;
import unnamed.m50;
import unnamed.mp5;
import unnamed.qk5;
import unnamed.uy3;
import unnamed.v71;
import unnamed.vd1;
import unnamed.xr0;
import unnamed.yr0;

/**
 * Drives location acquisition for the geo screen and reports each outcome through the view model's
 * callback. A null callback drops the outcome.
 */
public final class LocationAcquisitionPresenter extends ScreenLifecycleNode {
    public static final int RESET_CODE;

    // Minimum interval between location updates, in milliseconds
    public static final long MIN_TIME_MS;

    public final String TAG = "LocationAcquisition";

    public final Lazy viewModel;

    public final LocationListener gpsListener;

    public final LocationListener networkListener;

    static {
        RESET_CODE = 0;
        xr0 companion = yr0.b;
        long interval = ln5.f(5, bs0.SECONDS);
        // Derived from the five-second interval above and passed as minTime to
        // requestLocationUpdates.
        MIN_TIME_MS = ((int) interval & 1) == 1 && !yr0.e(interval) ? interval >> 1 : yr0.g(interval, bs0.MILLISECONDS);
    }

    public LocationAcquisitionPresenter(GeoFragment geoFragment, vd1 viewModelProvider) {
        super(geoFragment, null);
        this.viewModel = fx5.a(viewModelProvider);
        // Each provider has its own listener so each registration can be removed separately.
        this.gpsListener = new LocationUpdateListener(this, 0);
        this.networkListener = new LocationUpdateListener(this, 1);
    }

    /**
     * Steps run in order: permission, cached fix, provider availability, then live updates. Each
     * step returns early once it has reported a result.
     */
    public static final void requestLocation(
            LocationAcquisitionPresenter locationAcquisitionPresenter, long freshness) {
        Location location;
        // Either fine or coarse permission is enough; 0 is the granted result.
        if (qk5.a(locationAcquisitionPresenter.screen.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                || qk5.a(
                locationAcquisitionPresenter.screen.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            if (locationManager == null) {
                location = null;
            } else {
                // The GPS cached fix is preferred. Network is used only when GPS has none.
                location = locationManager.getLastKnownLocation("gps");
                if (location == null) {
                    location = locationManager.getLastKnownLocation("network");
                }
            }
            boolean fresh = false;
            if (location != null) {
                xr0 companion = yr0.b;
                // Age is measured on the elapsed-realtime clock, so wall-clock changes do not
                // affect it. An age equal to freshness still counts as fresh. For example, with
                // freshness 60 s a 30 s old fix is published without registering listeners.
                if (yr0.c(
                        ln5.g(
                                SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos(),
                                bs0.NANOSECONDS),
                        freshness) <= 0) {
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
            // With no manager, or neither provider enabled, NoProvider is reported instead of
            // waiting for updates that cannot arrive.
            if (locationManager2 == null ||
                    (!locationManager2.isProviderEnabled("gps") && !locationManager2.isProviderEnabled(
                            "network"))) {
                LocationViewModel locationViewModel =
                        (LocationViewModel) locationAcquisitionPresenter.viewModel.getValue();
                locationViewModel.log("onNoProvider");
                l50 callback = locationViewModel.callback;
                if (callback != null) {
                    ((m50) callback).P(NoProvider.INSTANCE);
                    return;
                }
                return;
            }
            LocationManager locationManager3 =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            if (locationManager3 != null) {
                LocationListener locationListener = locationAcquisitionPresenter.gpsListener;
                long minTime = MIN_TIME_MS;
                // Every enabled provider gets its own listener, so both may report. minDistance 0
                // leaves only the time interval throttling updates.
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
        // Reached only when neither permission is granted.
        LocationViewModel locationViewModel =
                (LocationViewModel) locationAcquisitionPresenter.viewModel.getValue();
        locationViewModel.log("onNoPermission");
        l50 callback = locationViewModel.callback;
        if (callback != null) {
            ((m50) callback).P(NoPermission.INSTANCE);
        }
    }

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
        // The lifecycle-derived flow and the view model states are combined through
        // LocationFilter. AcquisitionEffect handles each combined value while the view lifecycle
        // is active.
        LocationFlow locationFlow = new LocationFlow(
                new ga3(((m02) this.screen.getViewLifecycleOwner().getLifecycle()).j));
        uy3 states = ((LocationViewModel) this.viewModel.getValue()).states;
        LifecycleUtils.observeFlow(
                mp5.e(new v71(locationFlow, states, new LocationFilter(null))),
                this.screen.getViewLifecycleOwner(),
                new AcquisitionEffect(this, null));
    }

    /**
     * Converts the platform fix to GeoLocation and reports Acquired. A null callback drops the
     * result.
     */
    public final void publishLocation(Location location) {
        LocationViewModel locationViewModel = (LocationViewModel) this.viewModel.getValue();
        GeoLocation geoLocation = new GeoLocation(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                GeoLocationMapper.extract(location));
        locationViewModel.log("onLocation: acquired");
        l50 callback = locationViewModel.callback;
        if (callback != null) {
            ((m50) callback).P(new Acquired(geoLocation));
        }
    }

    public static final void onLocationUpdate(
            LocationAcquisitionPresenter locationAcquisitionPresenter,
            Location location) {
        locationAcquisitionPresenter.publishLocation(location);
    }
}
