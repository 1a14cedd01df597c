/*
 * Resume point for a suspended ESignViewModel.buildAgreementForm call. invokeSuspend stores the
 * value it was resumed with, flags label and calls buildAgreementForm again with this object as
 * its continuation. The public fields carry values for that method to use across the suspension.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.util.List;

import unnamed.ContinuationImplBase;

public final class LoadAgreementsFromDataContinuation extends ContinuationImplBase {
    
    public List L$0;
    
    public String L$1;
    
    public int I$0;
    
    public int label;
    
    public Object result;
    
    public final ESignViewModel this$0;

    public LoadAgreementsFromDataContinuation(ESignViewModel eSignViewModel, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed, in the usual Kotlin
        // coroutine way, so the re-entered method goes on from its saved step instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildAgreementForm((com.ixrevan.sns.internal.features.data.model.esign.SignerStatus)null, (ContinuationImplBase)this);
    }
}
