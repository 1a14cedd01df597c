/*
 * Holds the suspended state of PoaViewModel.uploadDocument. The spill fields, title and items keep
 * its locals across suspension points, and label records where it resumes.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus;

import java.util.ArrayList;


public final class UploadDocumentsContinuation extends ContinuationImpl {
    public Object firstSpill;
    public Object secondSpill;
    public Object thirdSpill;
    public Object fourthSpill;
    public String title;
    public ArrayList items;
    public Object result;
    public int label;
    public final PoaViewModel viewModel;

    public UploadDocumentsContinuation(PoaViewModel poaViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = poaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption. uploadDocument is then
        // re-entered with a null status and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadDocument((PoaStatus) null, (ContinuationImpl) this);
    }
}
