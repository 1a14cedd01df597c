/*
 * Wraps an upstream flow so that each collection passes its items through a MatchingItemCollector.
 * That collector gets the caller's collector and the identifier captured at construction. Which
 * items reach the caller is decided inside that collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StringArgFlow implements Flow {
    /**
     * Fixed for the life of this flow and handed unchanged to every MatchingItemCollector.
     */
    public final String identifier;
    public final Flow upstream;

    public StringArgFlow(Flow flow, String str) {
        this.upstream = flow;
        this.identifier = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each collect gets its own MatchingItemCollector given this identifier. Suspension passes
        // through; otherwise Unit.INSTANCE is returned.
        Object collect = this.upstream.collect(new MatchingItemCollector(flowCollector, this.identifier), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
