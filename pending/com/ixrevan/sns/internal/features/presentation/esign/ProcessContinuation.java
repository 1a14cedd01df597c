/*
 * Resume point for a suspended ESignViewModel.initEsign call. It holds two untyped values, the
 * step in label and the resume value in result. invokeSuspend flags label and then calls initEsign
 * with this continuation.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;

public final class ProcessContinuation extends ContinuationImplBase {
    
    public Object L$0;
    
    public Object L$1;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public ProcessContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Without the flag, initEsign would treat this object as the caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initEsign(this);
    }
}
