/*
 * Keeps the locals of BaseStepViewModel.handleInitialNavigation across a suspension: the step, the
 * instructions resolver and the owning view model.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.data.model.common.FlowStep;
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresenterContinuation extends ContinuationImpl {
    public BaseStepViewModel L$0;
    public FlowStep step;
    public InstructionsResolver instructions;
    public Object result;
    public int label;
    public final BaseStepViewModel this$0;

    public PresenterContinuation(BaseStepViewModel baseStepViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = baseStepViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters the static handleInitialNavigation with the owning view model and
        // this continuation, which holds the saved fields.
        return BaseStepViewModel.handleInitialNavigation(this.this$0, this);
    }
}
