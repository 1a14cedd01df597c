/*
 * Reducer that returns the ESignViewState copied with null, false, null, true under mask 15.
 * invoke moves the state into a new instance through create and runs invokeSuspend with the Unit
 * value. The copy matches those of SetSuccessReducer and the other reducers that pass true last.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetFailureReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetFailureReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFailureReducer setFailureReducer = new SetFailureReducer(continuation);
        setFailureReducer.L$0 = obj;
        return setFailureReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Each call gets its own instance, so L$0 belongs to one update.
        return ((SetFailureReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The state is built only when throwOnFailure returns.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, true, 15);
    }
}
