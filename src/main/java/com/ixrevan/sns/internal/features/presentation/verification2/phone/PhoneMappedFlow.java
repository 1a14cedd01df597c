/*
 * Acts as a flow stage: when collected, it collects its upstream through a PhoneStatusFilter built
 * from the downstream collector and the host. The host is how that filter gets at the phone view
 * model.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneMappedFlow implements Flow {
    public final Flow upstream;
    public final PhoneVerificationViewModel host;

    public PhoneMappedFlow(Flow upstream, PhoneVerificationViewModel phoneViewModelHost) {
        this.upstream = upstream;
        this.host = phoneViewModelHost;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new PhoneStatusFilter(collector, this.host), continuation);
        // If the upstream collection suspended, the suspension marker is passed on; otherwise
        // Unit.INSTANCE is returned once the upstream has finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
