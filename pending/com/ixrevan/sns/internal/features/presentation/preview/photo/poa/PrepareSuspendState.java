/*
 * Lets ProofOfAddressViewModel.onPrepare resume after a suspension: it stores the incoming result,
 * sets the top bit of label, keeping its lower bits, and calls onPrepare again with itself as the
 * continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Continuation state of the view model's suspending preparation.
 */
public final class PrepareSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProofOfAddressViewModel viewModel;

    public PrepareSuspendState(ProofOfAddressViewModel proofOfAddressViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = proofOfAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onPrepare(this);
    }
}
