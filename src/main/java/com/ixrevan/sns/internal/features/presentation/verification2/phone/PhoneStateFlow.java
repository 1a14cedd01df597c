/*
 * Acts as the outer flow stage: it wraps the caller's collector in a PhoneHostEventFilter and
 * collects the PhoneMappedFlow with it. The upstream's values therefore reach PhoneStatusFilter
 * first, which has the PhoneHostEventFilter as its downstream collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneStateFlow implements Flow {

    public final PhoneMappedFlow upstream;

    public PhoneStateFlow(PhoneMappedFlow phoneMappedFlow) {
        this.upstream = phoneMappedFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new PhoneHostEventFilter(collector), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
