package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class StringArgFlow implements d61 {
    public final String identifier;
    public final d61 upstream;

    public StringArgFlow(d61 flow, String str) {
        this.upstream = flow;
        this.identifier = str;
    }

    @Override
    public final Object collect(f61 flowCollector, Continuation continuation) {
        // Each collect gets its own MatchingItemCollector given this identifier. Suspension passes
        // through; otherwise ai4.a is returned.
        Object collect = this.upstream.collect(new MatchingItemCollector(flowCollector, this.identifier), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
