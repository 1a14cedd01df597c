/*
 * Flow of Booleans that passes each collection of its source through a LocationCollector wrapped
 * around the downstream collector.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationFlow implements Flow<Boolean> {
    public final Flow source;

    public LocationFlow(Flow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.source.collect(new LocationCollector(collector), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; otherwise the source has
        // finished and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
