/*
 * Coroutine body that EmailViewModel runs for each value emitted by inputFlow. It sets messageFlow
 * back to null, so any informational or blocking message disappears as soon as the user edits the
 * email. The constructor's instance is a template, and invoke builds a fresh instance per emission
 * and runs its body at once.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearErrorSuspend(EmailViewModel emailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = emailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure result, before the message state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.messageFlow;
        ((MutableStateFlow) mutableStateFlow).setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearErrorSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Continuation continuation = (Continuation) obj2;
        // The body has no suspension point, so this returns Unit.INSTANCE directly after clearing
        // the message.
        return new ClearErrorSuspend(this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final EmailViewModel viewModel;
}
