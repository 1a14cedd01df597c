/*
 * Flow that collects NestedFlow through an EmailMappingCollector wrapped around the downstream
 * collector, so each upstream value passes through that collector's emit before reaching the
 * caller. EmailViewModel applies distinctUntilChanged to this flow and feeds the result to
 * EmailValueSuspend.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmailFlowCollectAdapter implements Flow {

    public final NestedFlow upstream;

    public EmailFlowCollectAdapter(NestedFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new EmailMappingCollector(collector), continuation);
        // The suspension marker is passed through unchanged; any other result is replaced by
        // Unit.INSTANCE.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
