package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.ke1;
import unnamed.r24;
import unnamed.rd1;

/**
 * Combines an enabled flag with the current acquire state into one nullable request.
 */
public final class LocationFilter extends r24 implements ke1 {
    public boolean enabled;
    public AcquireState state;

    public LocationFilter(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AcquireState acquireState = (AcquireState) obj2;
        Continuation continuation = (Continuation) obj3;
        LocationFilter locationFilter = new LocationFilter(continuation);
        locationFilter.enabled = booleanValue;
        locationFilter.state = acquireState;
        return locationFilter.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // Yields the request only while enabled and the state is AcquireLocation. Every other
        // combination gives null, which AcquisitionEffect treats as stop.
        if (this.enabled && (this.state instanceof AcquireLocation)) {
            return (AcquireLocation) this.state;
        }
        return null;
    }
}
