/*
 * Cold flow that collects its PhoneStateFlow source again for each collector, passing every item
 * through a TextMappingCollector that wraps the downstream collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextMappingFlow implements Flow {
    public final PhoneStateFlow source;

    public TextMappingFlow(PhoneStateFlow filteredEventFlow) {
        this.source = filteredEventFlow;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new TextMappingCollector(flowCollector), continuation);
        // Passes COROUTINE_SUSPENDED through when collection suspends and otherwise returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
