package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.UnitValue;

public final class TextMappingFlow implements Flow {
    public final FilteredEventFlow source;

    public TextMappingFlow(FilteredEventFlow filteredEventFlow) {
        this.source = filteredEventFlow;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        // Each upstream value goes through TextMappingCollector before it reaches flowCollector.
        Object collect = this.source.collect(new TextMappingCollector(flowCollector), continuation);
        // Passes on the suspend marker unchanged. Any other result means collection finished, so
        // it becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
