/*
 * Resume point for a suspended ESignViewModel.confirmOtp call. It keeps one String in L$0 and the
 * step in label. invokeSuspend stores the resume value and re-enters confirmOtp with a null code
 * and this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;

public final class LoadByIdContinuation extends ContinuationImplBase {
    
    public String L$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public LoadByIdContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the low bits of label stay the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmOtp((String)null, (ContinuationImplBase)this);
    }
}
