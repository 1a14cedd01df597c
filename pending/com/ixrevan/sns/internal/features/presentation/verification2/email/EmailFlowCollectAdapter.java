package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

/**
 * Flow that wraps each downstream collector in an EmailMappingCollector before collecting
 * upstream.
 */
public final class EmailFlowCollectAdapter implements d61 {

    public final NestedFlow upstream;

    public EmailFlowCollectAdapter(NestedFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = upstream.collect(new EmailMappingCollector(collector), continuation);
        // The suspension marker is passed through unchanged; any other result is replaced by
        // ai4.a.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
