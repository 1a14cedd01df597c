package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.cg2;
import unnamed.r24;
import unnamed.rd1;
import unnamed.wy3;

/**
 * Wraps each host message in InformationalMessageState and writes it to messageFlow.
 */
public final class EmailValueSuspend extends r24 implements Function2 {

    public EmailValueSuspend(EmailViewModel emailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = emailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // The value comes from create or invoke. It is cast to CharSequence here, so other types
        // throw ClassCastException.
        CharSequence charSequence = (CharSequence) this.value;
        cg2 mutableStateFlow = this.viewModel.messageFlow;
        InformationalMessageState informationalMessageState = new InformationalMessageState(charSequence);
        wy3 stateFlow = (wy3) mutableStateFlow;
        stateFlow.getClass();
        // This writes through p with null as the first argument, while ClearErrorSuspend writes
        // through o.
        stateFlow.p(null, informationalMessageState);
        return ai4.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmailValueSuspend lambda = new EmailValueSuspend(this.viewModel, continuation);
        // create stores the emitted value in the value field so that invokeSuspend can read it.
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        Continuation continuation = (Continuation) obj2;
        EmailValueSuspend lambda = new EmailValueSuspend(this.viewModel, continuation);
        lambda.value = charSequence;
        return lambda.invokeSuspend(ai4.a);
    }

    public final EmailViewModel viewModel;

    public Object value;
}
