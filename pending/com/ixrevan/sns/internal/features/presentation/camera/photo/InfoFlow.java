/*
 * Wraps a source flow so that each collection sends values through an InfoCollector before they
 * reach the caller's collector. Nothing is collected until collect runs, and each run creates its
 * own InfoCollector.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.SourceFlow;
import unnamed.UnitValue;

public final class InfoFlow implements Flow {
    public final Flow $source;

    public InfoFlow(SourceFlow sourceFlow) {
        this.$source = sourceFlow;
    }

    @Override // unnamed.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object collect = this.$source.collect(new InfoCollector(flowCollector), continuation);
        // The suspension marker goes back unchanged. A completed collection returns unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
