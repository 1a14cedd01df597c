/*
 * Reducer that maps an ESignViewState to its copy$default copy with null, false, null, false under
 * mask 15. create puts the state in L$0 of a fresh instance, and invoke runs that instance's
 * invokeSuspend. The result is the same as from ShowLoadingReducer and ClearStateReducer.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class ClearErrorReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public ClearErrorReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearErrorReducer clearErrorReducer = new ClearErrorReducer(continuation);
        clearErrorReducer.L$0 = obj;
        return clearErrorReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Each call works on its own instance, so nothing carries over between two updates.
        return ((ClearErrorReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure must return before the copy is built.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, false, 15);
    }
}
