/*
 * Turns a ring buffer reader into a flow that routes every value through a DividerCollector
 * holding both the downstream collector and the camera view model. The buffer is not read until
 * collect runs, and each collection gets its own DividerCollector.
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

public final class DividerFlow implements Flow {
    public final Flow $source;
    public final CameraViewModel this$0;

    public DividerFlow(RingBufferReader ringBufferReader, CameraViewModel cameraViewModel) {
        this.$source = ringBufferReader;
        this.this$0 = cameraViewModel;
    }

    @Override // unnamed.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object collect = this.$source.collect(new DividerCollector(flowCollector, this.this$0), continuation);
        // A suspended source collect returns the suspension marker, which must reach the caller
        // unchanged. A finished one becomes unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
