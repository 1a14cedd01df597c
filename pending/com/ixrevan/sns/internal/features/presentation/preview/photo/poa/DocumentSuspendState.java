/*
 * Lets ProofOfAddressViewModel.processDocument resume after a suspension: the applicant and config
 * fields keep their values across it, and on resume this object stores the incoming result, marks
 * label and calls processDocument again with itself as the continuation and null for both other
 * arguments.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;

import kotlin.coroutines.Continuation;


/**
 * Continuation state of the view model's suspending document processing.
 */
public final class DocumentSuspendState extends ContinuationImpl {
    public Applicant applicant;
    public DocumentSourceSelection config;
    public Object result;
    public int label;
    public final ProofOfAddressViewModel viewModel;

    public DocumentSuspendState(ProofOfAddressViewModel proofOfAddressViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = proofOfAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits of the step number, e.g. a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processDocument((Applicant) null, (DocumentSourceSelection) null, (Continuation) this);
    }
}
