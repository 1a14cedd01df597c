/*
 * Holds the resumption state for a suspended MappingCollector.emit call. On resume, invokeSuspend
 * stores the result, flags label and calls emit again with a null value and this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

public final class EmitContinuation extends fa0 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the lower bits of label that emit may use survive the
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
