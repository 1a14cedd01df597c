/*
 * Holds the entered text, the code string, the resume label and the last result across a
 * suspension of EkycViewModel.verify. Once the awaited value arrives, it re-enters verify with
 * itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycVerifyContinuation extends ContinuationImpl {
    public CharSequence text;
    public String code;
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycVerifyContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.verify(this);
    }
}
