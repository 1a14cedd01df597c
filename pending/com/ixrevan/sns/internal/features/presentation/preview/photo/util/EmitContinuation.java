/*
 * Carries the suspended state of EmitCollector.emit. When the coroutine resumes, invokeSuspend
 * stores the resumed value in result and calls emit again with this same continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.util;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class EmitContinuation extends fa0 {
    public Object result;
    /**
     * Records where emit suspended; its sign bit serves as the resume flag.
     */
    public int label;
    public final EmitCollector collector;

    public EmitContinuation(EmitCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, so on re-entry emit works from this continuation's saved
        // state rather than from this argument.
        return this.collector.emit((Object) null, this);
    }
}
