/*
 * Flow that wraps each downstream collector in a SelectedItemsCollector and collects its source,
 * the selected-items StateFlow, through it.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectedItemsFlow implements Flow {
    public final Flow source;

    public SelectedItemsFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new SelectedItemsCollector(flowCollector), continuation);
        // Passes the suspension marker up unchanged; otherwise collection is complete, and Unit is
        // returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
