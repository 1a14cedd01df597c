package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.MutableStateFlowImpl;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

/**
 * Runs for every phoneInput emission, null included, and always clears the message. The input
 * value itself is ignored.
 */
public final class ClearMessageAction extends SuspendLambda implements Function2 {
    public final PhoneVerificationViewModel viewModel;

    public ClearMessageAction(PhoneVerificationViewModel phoneVerificationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMessageAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhoneInput phoneInput = (PhoneInput) obj;
        // Each emission gets a fresh instance through create.
        return ((ClearMessageAction) create((Object) phoneInput, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resume before touching the message.
        ResultKt.throwOnFailure(obj);
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        ((MutableStateFlowImpl) phoneVerificationViewModel.message).setValue(null);
        return UnitValue.INSTANCE;
    }
}
