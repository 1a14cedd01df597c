package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;
import unnamed.uy3;

public final class LocationFlow implements d61 {
    public final d61 source;

    public LocationFlow(uy3 source) {
        this.source = source;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.source.collect(new LocationCollector(collector), continuation);
        // The suspension marker must pass through unchanged so the caller suspends; any other
        // return means collection finished.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
