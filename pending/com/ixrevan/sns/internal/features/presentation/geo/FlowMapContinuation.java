/*
 * Suspension frame for MapCollector.emit, holding the collector to call back into when a suspended
 * emission resumes.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class FlowMapContinuation extends fa0 {
    public int label;
    public final MapCollector mapper;
    public Object result;

    public FlowMapContinuation(MapCollector mapCollector, Continuation continuation) {
        super(continuation);
        this.mapper = mapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the result, marks label, then calls emit again with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
