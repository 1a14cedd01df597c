/*
 * Resume point for a suspended ESignViewModel.buildProvidedDataForm call. invokeSuspend saves the
 * resume value in result, flags label with its sign bit and calls buildProvidedDataForm again with
 * this continuation, passing null for the ProvidedData argument.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.util.List;

import unnamed.ContinuationImplBase;

public final class LoadAgreementsContinuation extends ContinuationImplBase {
    
    public List L$0;
    
    public String L$1;
    
    public int I$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public LoadAgreementsContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the high bit set, label still keeps the step number in its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildProvidedDataForm((com.ixrevan.sns.internal.features.data.model.esign.ProvidedData)null, (ContinuationImplBase)this);
    }
}
