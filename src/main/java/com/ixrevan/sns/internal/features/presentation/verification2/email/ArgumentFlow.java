/*
 * Wraps an upstream flow so that each collection routes its items through an ArgumentCollector
 * built from the caller's collector and the EmailViewModel given at construction. What happens to
 * each item is decided inside that collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ArgumentFlow implements Flow {
    public final Flow upstream;
    public final EmailViewModel argument;

    public ArgumentFlow(Flow flow, EmailViewModel viewModel) {
        this.upstream = flow;
        this.argument = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new ArgumentCollector is made for each collect call, so separate collections share
        // only the view model.
        Object collect = this.upstream.collect(new ArgumentCollector(flowCollector, this.argument), continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends too; any other result becomes
        // Unit.INSTANCE.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
