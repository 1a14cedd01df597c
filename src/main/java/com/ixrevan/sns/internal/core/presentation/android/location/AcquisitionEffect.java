/*
 * Runs for each filtered request value collected in LocationAcquisitionPresenter.afterCreateView:
 * a non-null AcquireLocation starts acquisition through requestLocation, while null stops it by
 * unregistering both of the presenter's listeners. The collector calls create or invoke with the
 * value, each of which builds a fresh instance holding it in state. invokeSuspend then acts on
 * that value without suspending and returns Unit.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.location.LocationManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AcquisitionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value being handled, an AcquireLocation or null; set only on the fresh copies made by
     * create and invoke.
     */
    public Object state;
    public final LocationAcquisitionPresenter presenter;

    public AcquisitionEffect(
            LocationAcquisitionPresenter locationAcquisitionPresenter,
            Continuation continuation) {
        super(2, continuation);
        this.presenter = locationAcquisitionPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AcquisitionEffect acquisitionEffect =
                new AcquisitionEffect(this.presenter, continuation);
        acquisitionEffect.state = obj;
        return acquisitionEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AcquireLocation acquireLocation = (AcquireLocation) obj;
        Continuation continuation = (Continuation) obj2;
        AcquisitionEffect acquisitionEffect =
                new AcquisitionEffect(this.presenter, continuation);
        acquisitionEffect.state = acquireLocation;
        return acquisitionEffect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumption value carries a failure, before any location work starts.
        ResultKt.throwOnFailure(obj);
        AcquireLocation acquireLocation = (AcquireLocation) this.state;
        LocationAcquisitionPresenter locationAcquisitionPresenter = this.presenter;
        if (acquireLocation != null) {
            LocationAcquisitionPresenter.requestLocation(
                    locationAcquisitionPresenter, acquireLocation.freshness);
        } else {
            int resetCode = LocationAcquisitionPresenter.RESET_CODE;
            // A null state means the filter saw no active request, so both listeners are removed;
            // with no LocationManager the removal is skipped.
            LocationManager locationManager =
                    locationAcquisitionPresenter.screen.requireContext().getSystemService(
                            LocationManager.class);
            if (locationManager != null) {
                locationManager.removeUpdates(locationAcquisitionPresenter.gpsListener);
                locationManager.removeUpdates(locationAcquisitionPresenter.networkListener);
            }
        }
        return Unit.INSTANCE;
    }
}
