/*
 * Resume point for a suspended ESignViewModel.submitDocuments call. It holds one RequestState in
 * L$0. invokeSuspend records the resume value, flags label and calls submitDocuments with this
 * object as its continuation.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;
import unnamed.RequestState;

public final class ConfirmContinuation extends ContinuationImplBase {
    
    public RequestState L$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public ConfirmContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit keeps submitDocuments from mistaking this object for a new caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitDocuments(this);
    }
}
