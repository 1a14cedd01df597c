/*
 * Flow that wraps a source flow and routes each item through a TransformCollector, which holds the
 * caller's collector and an InfoPanel. A new TransformCollector is made on every collect call.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.UnitValue;

public final class TransformingFlow implements Flow {

    public final Flow source;
    public final InfoPanel converter;

    public TransformingFlow(Flow flow, InfoPanel infoPanel) {
        this.source = flow;
        this.converter = infoPanel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.source;
        InfoPanel infoPanel = this.converter;
        Object obj = flow.collect(new TransformCollector(flowCollector, infoPanel), continuation);
        // Returns the suspension marker unchanged so the caller suspends; otherwise the source has
        // finished and the unit value is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : UnitValue.INSTANCE;
    }
}
