/*
 * Suspension state for MappedCollector's emit: result holds the value it resumes with, and
 * labelIndex holds its resume point.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappedCollectorContinuation extends ContinuationImpl {
    public Object result;
    public final MappedCollector this$0;
    public int labelIndex;

    public MappedCollectorContinuation(MappedCollector mappedCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelIndex, then calls emit again with a null value and this
        // continuation.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
