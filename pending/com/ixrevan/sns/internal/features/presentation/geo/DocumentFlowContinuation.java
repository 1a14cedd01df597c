/*
 * Suspension frame for LoadedStateCollector.emit, keeping the collector to call back into when a
 * suspended emission resumes.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class DocumentFlowContinuation extends fa0 {
    public final LoadedStateCollector collector;
    public int label;
    public Object result;

    public DocumentFlowContinuation(LoadedStateCollector loadedStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = loadedStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and flags label with the top bit, then re-enters emit with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
