/*
 * Coroutine body that EmailViewModel runs for each distinct CharSequence derived from the host's
 * latest attempt. It wraps the text in an InformationalMessageState and publishes that in
 * messageFlow. Because ClearErrorSuspend sets messageFlow to null on input changes, the flow holds
 * whichever of the two wrote last. Each value is carried on a fresh instance made by create or
 * invoke.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmailValueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public EmailValueSuspend(EmailViewModel emailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = emailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // value was set on this instance by create or invoke before the body runs.
        CharSequence charSequence = (CharSequence) this.value;
        MutableStateFlow mutableStateFlow = this.viewModel.messageFlow;
        InformationalMessageState informationalMessageState = new InformationalMessageState(charSequence);
        MutableStateFlow stateFlow = (MutableStateFlow) mutableStateFlow;
        // Both this and ClearErrorSuspend write the value directly.
        stateFlow.setValue(informationalMessageState);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmailValueSuspend lambda = new EmailValueSuspend(this.viewModel, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        Continuation continuation = (Continuation) obj2;
        EmailValueSuspend lambda = new EmailValueSuspend(this.viewModel, continuation);
        lambda.value = charSequence;
        // Runs the body at once; with no suspension point it returns Unit.INSTANCE.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public final EmailViewModel viewModel;

    /**
     * The CharSequence for this run, held as Object and cast back in invokeSuspend.
     */
    public Object value;
}
