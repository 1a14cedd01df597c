/*
 * Outermost stage of the state pipeline. Each collect runs the ProjectionFlow through a new
 * ValueCollector around the downstream collector. It passes the suspension marker through and
 * otherwise returns ai4.a.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class ValueFlow implements d61 {
    public final ProjectionFlow upstream;

    public ValueFlow(ProjectionFlow projectionFlow) {
        this.upstream = projectionFlow;
    }

    @Override // unnamed.d61
    public final Object collect(f61 f61Var, Continuation continuation) {
        Object collect = this.upstream.collect(new ValueCollector(f61Var), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
