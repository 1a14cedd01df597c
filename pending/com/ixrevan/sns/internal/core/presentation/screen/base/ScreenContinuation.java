package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.data.model.common.FlowStep;

import unnamed.fa0;

public final class ScreenContinuation extends fa0 {
    public FlowStep step;
    public Object result;
    public int label;

    public ScreenContinuation(fa0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label marks this frame as resumed, so resolve reuses it rather
        // than starting over.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StepScreens.resolve(null, null, null, this);
    }
}
