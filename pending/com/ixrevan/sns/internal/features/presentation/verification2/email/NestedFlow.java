package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class NestedFlow implements d61 {
    public final ArgumentFlow upstream;

    public NestedFlow(ArgumentFlow argumentFlow) {
        this.upstream = argumentFlow;
    }

    @Override
    public final Object collect(f61 flowCollector, Continuation continuation) {
        // A new ValueCollector per collect; the ArgumentFlow upstream then wraps it again in its
        // own ArgumentCollector.
        Object collect = this.upstream.collect(new ValueCollector(flowCollector), continuation);
        // Suspension is passed through unchanged; a completed collect returns ai4.a.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
