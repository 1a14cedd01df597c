package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.cg2;
import unnamed.r24;
import unnamed.rd1;
import unnamed.wy3;

/**
 * Runs for each inputFlow value and sets messageFlow to null, so any message is dropped when the
 * text changes.
 */
public final class ClearErrorSuspend extends r24 implements Function2 {

    public ClearErrorSuspend(EmailViewModel emailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = emailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        cg2 mutableStateFlow = this.viewModel.messageFlow;
        ((wy3) mutableStateFlow).o(null);
        return ai4.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearErrorSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The typed text itself is not used. Only the arrival of a new value matters.
        String str = (String) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs on a fresh instance directly, without going through create.
        return new ClearErrorSuspend(this.viewModel, continuation).invokeSuspend(ai4.a);
    }

    public final EmailViewModel viewModel;
}
