/*
 * Suspension state for SelectedItemsCollector's emit: result holds the value it resumes with, and
 * labelIndex holds its resume point.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectedItemsCollectorContinuation extends ContinuationImpl {
    public Object result;
    public final SelectedItemsCollector this$0;
    public int labelIndex;

    public SelectedItemsCollectorContinuation(SelectedItemsCollector selectedItemsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = selectedItemsCollector;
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
