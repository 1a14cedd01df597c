/*
 * Holds the suspended state of EmptyFilteringCollector.emit. On resumption, invokeSuspend stores
 * the incoming value and calls emit again with this same object.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmptyFilteringCollector this$0;

    public EmitContinuation(EmptyFilteringCollector emptyFilteringCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = emptyFilteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, before emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
