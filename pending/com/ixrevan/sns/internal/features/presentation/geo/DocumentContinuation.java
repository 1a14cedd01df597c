/*
 * Suspension frame for the view model's awaitPermission call; on resume it stores the result, sets
 * the top bit of label and re-enters that call with this frame.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import unnamed.fa0;

public final class DocumentContinuation extends fa0 {
    public int label;
    public Object result;
    public final ProofOfAddressLocationViewModel this$0;

    public DocumentContinuation(ProofOfAddressLocationViewModel viewModel, fa0 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitPermission(null, this);
    }
}
