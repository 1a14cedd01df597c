package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.presentation.verification2.host.MappedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final MappedFlow flow;

    public FlowAdapter(MappedFlow mappedFlow) {
        this.flow = mappedFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.flow.collect(new EmptyFilteringCollector(collector), continuation);
        // A suspension marker is passed through unchanged. Any finished result is replaced with
        // Unit.INSTANCE, so the inner flow's return value never leaks out.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
