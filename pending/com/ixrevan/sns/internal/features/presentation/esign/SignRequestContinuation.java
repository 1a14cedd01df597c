/*
 * Resume point for a suspended ESignViewModel.applyProvidedData call. It keeps one RequestState in
 * L$0 along with label and result. invokeSuspend flags label with its sign bit and re-enters
 * applyProvidedData, passing null ProvidedData and this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;
import unnamed.RequestState;

public final class SignRequestContinuation extends ContinuationImplBase {
    
    public RequestState L$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public SignRequestContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit shows a resumption, and the lower bits still name the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyProvidedData((com.ixrevan.sns.internal.features.data.model.esign.ProvidedData)null, (ContinuationImplBase)this);
    }
}
