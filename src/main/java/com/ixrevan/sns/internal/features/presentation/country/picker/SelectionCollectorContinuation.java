/*
 * Suspension state for SelectionCollector's emit. Besides the resume value and point, it keeps a
 * collector and an int that emit needs across a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionCollectorContinuation extends ContinuationImpl {
    /**
     * Kept across a suspension so that emit can resume with the same collector.
     */
    public FlowCollector L$0;
    public int I$0;
    public Object result;
    public final SelectionCollector this$0;
    public int labelIndex;

    public SelectionCollectorContinuation(SelectionCollector selectionCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = selectionCollector;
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
