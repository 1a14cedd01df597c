/*
 * Reducer that returns the ESignViewState copied through copy$default with null, false, null,
 * false and mask 15. invoke stores the state in a fresh instance through create and runs
 * invokeSuspend with the Unit value. ClearErrorReducer and ClearStateReducer make the same call.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class ShowLoadingReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public ShowLoadingReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowLoadingReducer showLoadingReducer = new ShowLoadingReducer(continuation);
        showLoadingReducer.L$0 = obj;
        return showLoadingReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Creating a new instance per call means one update cannot see another's state.
        return ((ShowLoadingReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy is made only after throwOnFailure has returned for the incoming result.
        ResultUtils.throwOnFailure(obj);
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, false, 15);
    }
}
