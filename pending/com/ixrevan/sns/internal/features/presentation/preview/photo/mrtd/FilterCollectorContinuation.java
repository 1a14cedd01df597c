/*
 * Suspension frame for ProjectionCollector.emit. invokeSuspend stores the resume value in result,
 * sets the sign bit of label, and calls emit again with a null value and this frame.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class FilterCollectorContinuation extends fa0 {
    public Object result;
    public int label;
    public final ProjectionCollector collector;

    public FilterCollectorContinuation(ProjectionCollector projectionCollector, Continuation continuation) {
        super(continuation);
        this.collector = projectionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
