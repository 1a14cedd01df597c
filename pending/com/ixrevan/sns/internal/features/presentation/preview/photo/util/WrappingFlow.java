/*
 * Wraps an upstream flow so that every collector is handed to it inside an EmitCollector. collect
 * returns the suspension marker while upstream is suspended and ai4.a once upstream finishes.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.util;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;
import unnamed.yr3;

public final class WrappingFlow implements d61 {
    public final d61 upstream;

    public WrappingFlow(yr3 yr3) {
        this.upstream = yr3;
    }

    @Override
    public final Object collect(f61 f61, Continuation continuation) {
        Object collect = this.upstream.collect(new EmitCollector(f61), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
