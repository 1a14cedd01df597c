/*
 * Wraps a d61 source so that each collector is fed through a new MappingCollector.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class WrappedFlow implements d61 {
    public final d61 source;

    public WrappedFlow(d61 flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.source.collect(new MappingCollector(collector), continuation);
        // The suspension marker passes through unchanged so the caller suspends too; any other
        // completed result is replaced by ai4.a.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
