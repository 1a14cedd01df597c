/*
 * Flow over a MappedFlow that wraps each downstream collector in a SecondMappedCollector, so
 * values pass through both collectors' emit steps.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SecondMappedFlow implements Flow {
    public final MappedFlow source;

    public SecondMappedFlow(MappedFlow mappedFlow) {
        this.source = mappedFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new SecondMappedCollector(flowCollector), continuation);
        // Passes the suspension marker up unchanged; otherwise collection is complete, and Unit is
        // returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
