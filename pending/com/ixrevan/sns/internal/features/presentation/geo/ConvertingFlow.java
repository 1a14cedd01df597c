/*
 * Flow that wraps a source flow and routes each item through a ReadyStateCollector built from the
 * caller's collector and an InfoPanel. A new collector is made on every collect call.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.UnitValue;

public final class ConvertingFlow implements Flow {

    public final Flow source;
    public final InfoPanel converter;

    public ConvertingFlow(Flow flow, InfoPanel infoPanel) {
        this.source = flow;
        this.converter = infoPanel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.source;
        InfoPanel infoPanel = this.converter;
        Object obj = flow.collect(new ReadyStateCollector(flowCollector, infoPanel), continuation);
        // Passes the suspension marker up unchanged; any other return means the source finished
        // and is reported as the unit value.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : UnitValue.INSTANCE;
    }
}
