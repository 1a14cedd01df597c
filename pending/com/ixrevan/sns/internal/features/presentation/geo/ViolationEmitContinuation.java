/*
 * Holds the paused state of ReadyStateCollector.emit. On resume it stores the value and sets the
 * top bit of stateFlags. It then calls emit again with a null item and this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImplBase;

public final class ViolationEmitContinuation extends ContinuationImplBase {

    public Object value;
    public int stateFlags;
    public final ReadyStateCollector collector;

    public ViolationEmitContinuation(ReadyStateCollector readyStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = readyStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
