/*
 * Suspend callback that resets the owning view model's message flow to null for each phone input
 * it receives, removing whatever message was shown; the input value itself is ignored.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneVerificationViewModel viewModel;

    public ClearMessageAction(PhoneVerificationViewModel phoneVerificationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same view model; the received input is
        // not stored because invokeSuspend never reads it.
        return new ClearMessageAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhoneInput phoneInput = (PhoneInput) obj;
        return ((ClearMessageAction) create((Object) phoneInput, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the message is touched.
        ResultKt.throwOnFailure(obj);
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        ((MutableStateFlow) phoneVerificationViewModel.message).setValue(null);
        return Unit.INSTANCE;
    }
}
