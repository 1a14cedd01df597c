/*
 * Suspension frame for ReducingCollector.emit. invokeSuspend stores the resume value in result,
 * sets the sign bit of label, and calls emit again with a null value and this frame.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class MappingCollectorContinuation extends fa0 {
    public Object result;
    public int label;
    public final ReducingCollector collector;

    public MappingCollectorContinuation(ReducingCollector reducingCollector, Continuation continuation) {
        super(continuation);
        this.collector = reducingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
