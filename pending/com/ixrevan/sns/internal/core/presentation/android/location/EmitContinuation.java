/*
 * Carries a suspended LocationCollector.emit call between suspension and resumption, keeping the
 * resumption value and a label on the object itself.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class EmitContinuation extends fa0 {
    public Object result;
    public int label;
    public final LocationCollector collector;

    public EmitContinuation(
            LocationCollector locationCollector, Continuation continuation) {
        super(continuation);
        this.collector = locationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on this path; the re-entered emit gets its data back through
        // result and label on this object.
        return this.collector.emit(null, this);
    }
}
