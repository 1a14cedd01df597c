/*
 * Flow stage that does nothing until collect is called. Each collect wraps the downstream
 * collector in a new ReducingCollector, together with the text resolver, the transform and the
 * view model, and collects upstream through it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class MappingFlow implements d61 {
    public final d61 upstream;
    public final TextResolverFunction textResolver;
    public final Function2 transform;
    public final MrtdReadViewModel viewModel;

    public MappingFlow(d61 d61Var, TextResolverFunction textResolverFunction, Function2 function2, MrtdReadViewModel mrtdReadViewModel) {
        this.upstream = d61Var;
        this.textResolver = textResolverFunction;
        this.transform = function2;
        this.viewModel = mrtdReadViewModel;
    }

    @Override // unnamed.d61
    public final Object collect(f61 f61Var, Continuation continuation) {
        Object collect = this.upstream.collect(new ReducingCollector(f61Var, this.textResolver, this.transform, this.viewModel), continuation);
        // When collect suspends, the suspension marker is passed up unchanged. Any other
        // completion is reported as ai4.a, and the upstream return value is dropped.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
