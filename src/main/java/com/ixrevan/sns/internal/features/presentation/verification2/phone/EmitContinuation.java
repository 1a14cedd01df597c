/*
 * Continuation object that keeps the state of a suspended TextMappingCollector.emit call, so that
 * emit can resume where it stopped.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TextMappingCollector collector;

    public EmitContinuation(TextMappingCollector textMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = textMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume result for emit to read after it is re-entered.
        this.result = obj;
        // Sign bit marks that emit() is being resumed
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
