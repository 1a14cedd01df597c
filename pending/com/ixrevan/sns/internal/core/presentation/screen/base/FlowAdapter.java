package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.presentation.verification2.host.MappedFlow;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class FlowAdapter implements d61 {
    public final MappedFlow flow;

    public FlowAdapter(MappedFlow mappedFlow) {
        this.flow = mappedFlow;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.flow.collect(new EmptyFilteringCollector(collector), continuation);
        // A suspension marker is passed through unchanged. Any finished result is replaced with
        // ai4.a, so the inner flow's return value never leaks out.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
