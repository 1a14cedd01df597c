/*
 * Reducer that maps an ESignViewState to its copy with null, false, null, true under mask 15.
 * create stores the state in a new instance, and invoke runs that instance's invokeSuspend. It
 * builds the same copy as SetProcessingReducer, SetErrorReducer, SetReadyReducer and
 * SetFailureReducer.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetSuccessReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetSuccessReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetSuccessReducer setSuccessReducer = new SetSuccessReducer(continuation);
        setSuccessReducer.L$0 = obj;
        return setSuccessReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Fresh instance per call, so two updates never share a state.
        return ((SetSuccessReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy is made only after throwOnFailure has returned.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, true, 15);
    }
}
