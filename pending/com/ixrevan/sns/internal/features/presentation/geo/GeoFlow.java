/*
 * Flow that wraps a source flow and routes every source item through a ProofOfAddressScreenMapper.
 * Collecting it wraps the caller's collector and the view model in a new mapper, then collects the
 * source into that mapper.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.SourceFlow;
import unnamed.UnitValue;

public final class GeoFlow implements Flow {

    public final Flow source;
    public final ProofOfAddressLocationViewModel viewModel;

    public GeoFlow(SourceFlow flow, ProofOfAddressLocationViewModel proofOfAddressLocationViewModel) {
        this.source = flow;
        this.viewModel = proofOfAddressLocationViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.source;
        ProofOfAddressLocationViewModel viewModel2 = this.viewModel;
        // A new mapper is made for each collect call, so separate collectors never share a mapper.
        Object obj = flow.collect(new ProofOfAddressScreenMapper(flowCollector, viewModel2), continuation);
        // Passes the suspension marker up so the caller suspends too; any other return means the
        // source completed, reported as the unit value.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : UnitValue.INSTANCE;
    }
}
