/*
 * Holds the resume state of DividerCollector.emit while it is suspended: the step label, the
 * resumed value and the collector in use. invokeSuspend stores the value and calls emit again with
 * a null item and this object.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImplBase;
import unnamed.FlowCollector;

public final class FilterEmitContinuation extends ContinuationImplBase {
    /**
     * Collector kept here so that emit can still forward to it after it resumes.
     */
    public FlowCollector L$0;
    public int label;
    public Object result;
    public final DividerCollector this$0;

    public FilterEmitContinuation(DividerCollector dividerCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dividerCollector;
    }

    @Override // unnamed.ContinuationImplBase
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags the call as a resumption so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
