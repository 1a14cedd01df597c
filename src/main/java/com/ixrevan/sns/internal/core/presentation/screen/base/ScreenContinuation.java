/*
 * Holds the suspended state of InstructionsEffectsKt.resolveInstructionsEffect, including the step
 * it was working on.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.data.model.common.FlowStep;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public FlowStep step;
    public Object result;
    public int label;

    public ScreenContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are passed as null. Only this continuation is carried back
        // into the call.
        return InstructionsEffectsKt.resolveInstructionsEffect(null, null, null, this);
    }
}
