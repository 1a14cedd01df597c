/*
 * Resume point for a suspended ESignViewModel.resetDocuments call. It holds one RequestState in
 * L$0. invokeSuspend stores the resume value, sets the sign bit of label and calls resetDocuments
 * again with a null first argument.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;
import unnamed.RequestState;

public final class SubmitRequestContinuation extends ContinuationImplBase {
    
    public RequestState L$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public SubmitRequestContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag lets resetDocuments tell a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetDocuments(null, this);
    }
}
