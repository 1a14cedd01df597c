/*
 * Holds the suspended state of ApplicantDataViewModel.loadFormItems, which is the form item list
 * plus the label and the last result, and hands control back to loadFormItems when the awaited
 * value arrives.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFormItemsContinuation extends ContinuationImpl {
    public List formItems;
    public Object result;
    public int label;
    public final ApplicantDataViewModel viewModel;

    public LoadFormItemsContinuation(ApplicantDataViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed continuation before
        // loadFormItems is entered again with it.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadFormItems((List) null, (ContinuationImpl) this);
    }
}
