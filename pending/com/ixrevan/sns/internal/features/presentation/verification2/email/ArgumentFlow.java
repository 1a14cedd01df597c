package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class ArgumentFlow implements d61 {
    public final d61 upstream;
    public final EmailViewModel argument;

    public ArgumentFlow(d61 flow, EmailViewModel viewModel) {
        this.upstream = flow;
        this.argument = viewModel;
    }

    @Override
    public final Object collect(f61 flowCollector, Continuation continuation) {
        // Each collect gets its own ArgumentCollector bound to the view model, so separate
        // collections share no collector state.
        Object collect = this.upstream.collect(new ArgumentCollector(flowCollector, this.argument), continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends too; any other result becomes
        // ai4.a.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
