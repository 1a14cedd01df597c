/*
 * Holds the paused state of TransformCollector.emit. On resume it stores the value and sets the
 * top bit of stateFlags. It then calls emit again with a null item and itself.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImplBase;

public final class TransformEmitContinuation extends ContinuationImplBase {

    public Object value;
    public int stateFlags;
    public final TransformCollector collector;

    public TransformEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
