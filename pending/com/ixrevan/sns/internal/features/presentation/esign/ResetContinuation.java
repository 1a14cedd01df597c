package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.ContinuationImplBase;

public final class ResetContinuation extends ContinuationImplBase {
    
    public Object L$0;
    
    public Object L$1;
    
    public boolean Z$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public ResetContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestOtp(false, this);
    }
}
