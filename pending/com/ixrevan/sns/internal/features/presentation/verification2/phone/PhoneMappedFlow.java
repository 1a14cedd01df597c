/*
 * Acts as a flow stage: when collected, it collects its upstream through a PhoneStatusFilter built
 * from the downstream collector and the host. The host is how that filter gets at the phone view
 * model.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class PhoneMappedFlow implements d61 {
    public final d61 upstream;
    public final PhoneViewModelHost host;

    public PhoneMappedFlow(d61 upstream, PhoneViewModelHost phoneViewModelHost) {
        this.upstream = upstream;
        this.host = phoneViewModelHost;
    }

    @Override // unnamed.d61
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.upstream.collect(new PhoneStatusFilter(collector, this.host), continuation);
        // If the upstream collection suspended, the suspension marker is passed on; otherwise
        // ai4.a is returned once the upstream has finished.
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
