/*
 * Holds the resumption state for AgreementSelectorViewModel.loadState. On resume it stores the
 * result, sets the sign bit of label, and calls loadState again with itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import unnamed.fa0;

public final class ViewModelStateContinuation extends fa0 {
    public Object result;
    public int label;
    public final AgreementSelectorViewModel this$0;

    public ViewModelStateContinuation(AgreementSelectorViewModel viewModel, fa0 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AgreementSelectorViewModel.loadState(this.this$0, this);
    }
}
