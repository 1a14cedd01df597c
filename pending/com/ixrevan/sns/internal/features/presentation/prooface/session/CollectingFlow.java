/*
 * Flow that wraps each collector in an ActionFilter before collecting the upstream, so every value
 * passes through that filter.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineIntrinsics;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.UnitValue;

public final class CollectingFlow implements Flow {
    public final Flow upstream;

    public CollectingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ActionFilter(flowCollector), continuation);
        // Passes the suspension marker back so the caller suspends too; otherwise collection has
        // finished and Unit is returned.
        return collect == CoroutineIntrinsics.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
