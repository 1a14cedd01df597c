/*
 * Holds the token, applicant id, url and AppDataModel fields that survive a suspension of
 * EkycViewModel.fetchData, along with the resume label and last result, and hands control back to
 * fetchData when resumed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.internal.features.domain.appdata.AppDataModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycFetchContinuation extends ContinuationImpl {
    public String token;
    public String applicantId;
    public String url;
    public AppDataModel appDataModel;
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycFetchContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before fetchData is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchData(this);
    }
}
