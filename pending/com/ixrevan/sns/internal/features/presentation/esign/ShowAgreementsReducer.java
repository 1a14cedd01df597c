/*
 * Reducer that puts a new DocumentsView into the ESignViewState. invoke makes a fresh instance
 * through create, which stores the incoming state in L$0, and then runs invokeSuspend. That method
 * returns a copy whose first argument is the new view, while the other arguments are false, null,
 * false under mask 30.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class ShowAgreementsReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public ShowAgreementsReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowAgreementsReducer showAgreementsReducer = new ShowAgreementsReducer(continuation);
        showAgreementsReducer.L$0 = obj;
        return showAgreementsReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // A fresh instance for each call keeps L$0 private to one state update.
        return ((ShowAgreementsReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body continues only if throwOnFailure returns for the resume value.
        ResultUtils.throwOnFailure(obj);
        // Each run builds a new DocumentsView rather than reusing the one in the old state.
        return ESignViewState.copy$default((ESignViewState)this.L$0, new DocumentsView(), false, null, false, 30);
    }
}
