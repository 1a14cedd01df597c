/*
 * Flow wrapper that routes its source's values through a FilterSource carrying the view model,
 * resources, country and region, so the downstream collector receives only what that FilterSource
 * passes on.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class UploadFlow implements d61 {
    public final String country;
    public final DynamicRepository resources;
    public final String region;
    public final d61 source;
    public final ProofOfAddressLocationViewModel viewModel;

    public UploadFlow(d61 source, ProofOfAddressLocationViewModel viewModel, DynamicRepository resources, String country, String region) {
        this.source = source;
        this.viewModel = viewModel;
        this.resources = resources;
        this.country = country;
        this.region = region;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        // A new FilterSource is built on every collect call, so each collector gets its own
        // wrapper; a suspended collect returns the suspension marker straight to the caller.
        Object collect = this.source.collect(new FilterSource(collector, this.viewModel, this.resources, this.country, this.region), continuation);
        if (collect == nb0.COROUTINE_SUSPENDED) {
            return collect;
        }
        return ai4.a;
    }
}
