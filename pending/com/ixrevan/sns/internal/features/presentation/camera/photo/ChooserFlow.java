/*
 * Adapts a source flow so that each value passes through an ItemsCollector, bound to the camera
 * view model, before it reaches the caller's collector. Nothing is collected until collect is
 * called, and every call builds its own ItemsCollector around the collector it was given.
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

public final class ChooserFlow implements Flow {
    public final Flow $source;
    public final CameraViewModel this$0;

    public ChooserFlow(SourceFlow sourceFlow, CameraViewModel cameraViewModel) {
        this.$source = sourceFlow;
        this.this$0 = cameraViewModel;
    }

    @Override // unnamed.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object collect = this.$source.collect(new ItemsCollector(flowCollector, this.this$0), continuation);
        // The suspension marker is passed back unchanged so that the caller's coroutine suspends
        // too. Any other finished result is reported as unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
