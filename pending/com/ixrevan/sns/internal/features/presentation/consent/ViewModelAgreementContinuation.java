/*
 * Holds the resumption state for AgreementSelectorViewModel.acceptAgreement. The resumed result is
 * stored, label gets its sign bit set, and acceptAgreement is re-entered with this object. I$0 is
 * an extra int field kept on it between resumptions.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import unnamed.fa0;

public final class ViewModelAgreementContinuation extends fa0 {
    public int I$0;
    public Object result;
    public int label;
    public final AgreementSelectorViewModel this$0;

    public ViewModelAgreementContinuation(AgreementSelectorViewModel viewModel, fa0 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AgreementSelectorViewModel.acceptAgreement(this.this$0, this);
    }
}
