/*
 * Acts as the outer flow stage: it wraps the caller's collector in a PhoneHostEventFilter and
 * collects the PhoneMappedFlow with it. The upstream's values therefore reach PhoneStatusFilter
 * first, which has the PhoneHostEventFilter as its downstream collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class PhoneStateFlow implements d61 {

    public final PhoneMappedFlow upstream;

    public PhoneStateFlow(PhoneMappedFlow phoneMappedFlow) {
        this.upstream = phoneMappedFlow;
    }

    @Override // unnamed.d61
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.upstream.collect(new PhoneHostEventFilter(collector), continuation);
        return collect == nb0.COROUTINE_SUSPENDED ? collect : ai4.a;
    }
}
