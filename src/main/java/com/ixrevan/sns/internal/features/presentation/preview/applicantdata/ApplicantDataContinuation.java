/*
 * Resume state for ApplicantDataViewModel.transform. applicant and domainConfig keep its locals
 * across suspension, result takes the resumed value and label marks the resume point.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplicantDataContinuation extends ContinuationImpl {
    public Applicant applicant;
    public DocumentSourceSelection domainConfig;
    public Object result;
    public int label;
    public final ApplicantDataViewModel viewModel;

    public ApplicantDataContinuation(ApplicantDataViewModel applicantDataViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = applicantDataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so transform is re-entered with null arguments
        // and reads its saved state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.transform((Applicant) null, (DocumentSourceSelection) null, (Continuation) this);
    }
}
