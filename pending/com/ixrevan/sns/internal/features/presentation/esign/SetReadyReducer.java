package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetReadyReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetReadyReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetReadyReducer setReadyReducer = new SetReadyReducer(continuation);
        setReadyReducer.L$0 = obj;
        return setReadyReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        return ((SetReadyReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, true, 15);
    }
}
