/*
 * Suspension frame for the view model's requestLocation call; L$0 keeps a pending ViewModelEvent
 * alive across a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.core.presentation.base.ViewModelEvent;

import unnamed.fa0;

public final class PageContinuation extends fa0 {
    public ViewModelEvent L$0;
    public int label;
    public Object result;
    public final ProofOfAddressLocationViewModel this$0;

    public PageContinuation(ProofOfAddressLocationViewModel viewModel, fa0 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the top bit of label and calls requestLocation again with
        // this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestLocation(this);
    }
}
