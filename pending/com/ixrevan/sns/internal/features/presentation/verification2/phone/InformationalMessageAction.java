package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.MutableStateFlowImpl;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

/**
 * Every text produced from host events replaces the current message with an informational one.
 */
public final class InformationalMessageAction extends SuspendLambda implements Function2 {
    public Object value;
    public final PhoneVerificationViewModel viewModel;

    public InformationalMessageAction(PhoneVerificationViewModel phoneVerificationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InformationalMessageAction informationalMessageAction = new InformationalMessageAction(this.viewModel, continuation);
        // Stores the emitted text on the new instance, because invokeSuspend receives only Unit.
        informationalMessageAction.value = obj;
        return informationalMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        return ((InformationalMessageAction) create((Object) charSequence, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null text would break InformationalState.hashCode later.
        CharSequence charSequence = (CharSequence) this.value;
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        ((MutableStateFlowImpl) phoneVerificationViewModel.message).updateState(null, new InformationalState(charSequence));
        return UnitValue.INSTANCE;
    }
}
