/*
 * Reducer that maps an ESignViewState to a copy$default copy with null, false, null, false under
 * mask 15. create stores the state in L$0 of a fresh instance, and invoke runs that instance's
 * invokeSuspend. It gives the same result as ShowLoadingReducer and ClearErrorReducer.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class ClearStateReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public ClearStateReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearStateReducer clearStateReducer = new ClearStateReducer(continuation);
        clearStateReducer.L$0 = obj;
        return clearStateReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Each update runs on its own instance, so L$0 is never reused.
        return ((ClearStateReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The state is produced only after throwOnFailure has returned.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, false, 15);
    }
}
