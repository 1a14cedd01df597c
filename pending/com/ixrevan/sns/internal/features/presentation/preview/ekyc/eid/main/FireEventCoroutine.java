/*
 * Coroutine body that fires NfcDisabledEvent on its view model and completes with ai4.a. It has no
 * suspension point, so the event goes out as soon as the body first runs.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class FireEventCoroutine extends r24 implements Function2 {

    public final EidMainViewModel viewModel;

    public FireEventCoroutine(EidMainViewModel eidMainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = eidMainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both create and invoke build a fresh instance bound to the same view model, so the body
        // can be started again without reusing this instance.
        return new FireEventCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new FireEventCoroutine(this.viewModel, continuation).invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // Reached only after rd1.d has processed the resume value.
        this.viewModel.fireEvent(NfcDisabledEvent.INSTANCE);
        return ai4.a;
    }
}
