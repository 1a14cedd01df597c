package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class MappedFlow implements d61 {
    public final d61 upstream;

    public MappedFlow(d61 flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(f61 flowCollector, Continuation continuation) {
        // Each collect wraps the downstream collector in a new ListWrappingCollector. Suspension
        // passes through; otherwise ai4.a is returned.
        Object collect = this.upstream.collect(new ListWrappingCollector(flowCollector), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
