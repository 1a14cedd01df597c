/*
 * Holds the suspended state of PoaViewModel.showWarnings. mapper, domainConfig and warning keep
 * its locals between suspension points, result receives the resumed value, and label tracks the
 * resume point.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.documents.Warning;

import kotlin.coroutines.Continuation;


public final class PoaSubmitContinuation extends ContinuationImpl {
    public NoSelectorDocumentDescriptionMapper mapper;
    public DocumentSourceSelection domainConfig;
    public Warning warning;
    public Object result;
    public int label;
    public final PoaViewModel viewModel;

    public PoaSubmitContinuation(PoaViewModel poaViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = poaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so showWarnings is called again with a null warning and
        // this object, from which it reads its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.showWarnings((Warning) null, (Continuation) this);
    }
}
