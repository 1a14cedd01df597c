/*
 * Suspension frame for FilterSource.emit, keeping the collector to call back into when a suspended
 * emission resumes.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class FlowCollectContinuation extends fa0 {
    public final FilterSource collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(FilterSource filterSource, Continuation continuation) {
        super(continuation);
        this.collector = filterSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, flags label with the top bit, then re-enters emit with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
