/*
 * Suspend callback that receives a text and publishes it on the owning view model's message flow
 * as an InformationalState, replacing any previous message.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class InformationalMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the text passed to create; every invocation gets its own instance, so separate calls
     * never share this slot.
     */
    public Object value;
    public final PhoneVerificationViewModel viewModel;

    public InformationalMessageAction(PhoneVerificationViewModel phoneVerificationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InformationalMessageAction informationalMessageAction = new InformationalMessageAction(this.viewModel, continuation);
        informationalMessageAction.value = obj;
        return informationalMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        // The incoming value is cast to CharSequence before create, so a value of another type
        // fails here with a ClassCastException.
        return ((InformationalMessageAction) create((Object) charSequence, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the text stored by create rather than the Unit argument, which only carries the
        // resume result.
        CharSequence charSequence = (CharSequence) this.value;
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        ((MutableStateFlow) phoneVerificationViewModel.message).setValue(new InformationalState(charSequence));
        return Unit.INSTANCE;
    }
}
