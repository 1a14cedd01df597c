/*
 * Wraps a uy3. Each collect runs it through a new BooleanEventMapper around the downstream
 * collector. It passes the suspension marker through and otherwise returns ai4.a.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;
import unnamed.uy3;

public final class StateFlowWrapper implements d61 {
    public final d61 upstream;

    public StateFlowWrapper(uy3 stateFlow) {
        this.upstream = stateFlow;
    }

    @Override // unnamed.d61
    public final Object collect(f61 f61Var, Continuation continuation) {
        Object collect = this.upstream.collect(new BooleanEventMapper(f61Var), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
