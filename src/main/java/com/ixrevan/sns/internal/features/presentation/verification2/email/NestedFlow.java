/*
 * Adds a second stage on top of ArgumentFlow. Collecting it collects the ArgumentFlow with a
 * ValueCollector that wraps the caller's collector. Each upstream item therefore passes through
 * ArgumentCollector and then ValueCollector on its way to the caller's collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NestedFlow implements Flow {
    public final ArgumentFlow upstream;

    public NestedFlow(ArgumentFlow argumentFlow) {
        this.upstream = argumentFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A fresh ValueCollector is made for each collection.
        Object collect = this.upstream.collect(new ValueCollector(flowCollector), continuation);
        // Suspension is passed through unchanged; a completed collect returns Unit.INSTANCE.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
