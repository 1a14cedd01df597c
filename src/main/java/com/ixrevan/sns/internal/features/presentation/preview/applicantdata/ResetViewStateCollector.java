/*
 * For each ApplicantDataViewState it receives, returns a copy whose error list is replaced by
 * an empty list. create and invoke each build a new instance that holds the incoming state before
 * invokeSuspend reads it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ResetViewStateCollector(Continuation continuation) {
        // The 2 matches the two arguments of invoke: the view state and the completion.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetViewStateCollector resetViewStateCollector = new ResetViewStateCollector(continuation);
        resetViewStateCollector.state = obj;
        return resetViewStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) obj;
        Continuation continuation = (Continuation) completion;
        ResetViewStateCollector resetViewStateCollector = new ResetViewStateCollector(continuation);
        resetViewStateCollector.state = applicantDataViewState;
        return resetViewStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Clears the errors and keeps everything else
        return ApplicantDataViewState.copy$default((ApplicantDataViewState) this.state, CollectionsKt.emptyList(), null, null, null, null, false, 62);
    }
}
