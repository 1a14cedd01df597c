/*
 * Exposes a ring buffer reader as a flow whose values pass through a CountryCollector before they
 * reach the caller's collector. Each collect call wraps the given collector in a new
 * CountryCollector and passes the caller's continuation along.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.RingBufferReader;
import unnamed.UnitValue;

public final class CountryFlow implements Flow {
    public final Flow $source;

    public CountryFlow(RingBufferReader ringBufferReader) {
        this.$source = ringBufferReader;
    }

    @Override // unnamed.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object collect = this.$source.collect(new CountryCollector(flowCollector), continuation);
        // The suspension marker is returned as is so that suspension propagates upward. A
        // completed collection maps to unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
