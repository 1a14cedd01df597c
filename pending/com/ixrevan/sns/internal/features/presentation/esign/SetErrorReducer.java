/*
 * Reducer that returns the ESignViewState copied with null, false, null, true under mask 15.
 * invoke hands the state to a new instance through create and runs its invokeSuspend with the Unit
 * value. SetProcessingReducer, SetReadyReducer, SetSuccessReducer and SetFailureReducer make the
 * same copy.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetErrorReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetErrorReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetErrorReducer setErrorReducer = new SetErrorReducer(continuation);
        setErrorReducer.L$0 = obj;
        return setErrorReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // A fresh instance per call keeps one update's state out of another.
        return ((SetErrorReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy is built only when throwOnFailure returns.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, true, 15);
    }
}
