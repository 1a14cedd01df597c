/*
 * Carries the resume state of CountryCollector.emit across a suspension, namely a step label and
 * the value the coroutine resumed with. invokeSuspend records that value and calls emit again with
 * a null item, so emit must read its progress from the label and not from the argument.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImplBase;

public final class EmitContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final CountryCollector this$0;

    public EmitContinuation(CountryCollector countryCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = countryCollector;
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
