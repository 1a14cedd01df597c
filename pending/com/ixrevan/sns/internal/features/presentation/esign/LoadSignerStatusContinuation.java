/*
 * Resume point for a suspended ESignViewModel.buildDocumentsForm call. invokeSuspend records the
 * resume value in result, sets the high bit of label and re-enters buildDocumentsForm with this
 * object as the continuation, passing null for the status argument.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.util.List;

import unnamed.ContinuationImplBase;

public final class LoadSignerStatusContinuation extends ContinuationImplBase {
    
    public List L$0;
    
    public String L$1;
    
    public int I$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public LoadSignerStatusContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells the re-entered method that this is a resumption rather than
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildDocumentsForm((com.ixrevan.sns.internal.features.data.model.esign.SignerStatus)null, (ContinuationImplBase)this);
    }
}
