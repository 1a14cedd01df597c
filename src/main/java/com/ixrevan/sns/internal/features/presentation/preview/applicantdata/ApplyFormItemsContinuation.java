/*
 * Keeps the ArrayList of form items that ApplicantDataViewModel.applyFormItems is building across
 * a suspension, with the label and last result, and resumes that method when the awaited value
 * comes in.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyFormItemsContinuation extends ContinuationImpl {
    public ArrayList formItems;
    public Object result;
    public int label;
    public final ApplicantDataViewModel viewModel;

    public ApplyFormItemsContinuation(ApplicantDataViewModel viewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label flags this object as a resumed continuation before
        // applyFormItems is re-entered with null list arguments.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.applyFormItems((List) null, (List) null, (ContinuationImpl) this);
    }
}
