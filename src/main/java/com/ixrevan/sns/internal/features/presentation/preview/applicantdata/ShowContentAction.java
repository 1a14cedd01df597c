/*
 * Suspendable state reducer that returns a copy of the given ApplicantDataViewState with its
 * boolean content flag set to the value captured at construction, leaving all other properties
 * unchanged. invoke builds a fresh instance bound to the supplied state and runs it at once.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowContentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final boolean showContent;

    public ShowContentAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.showContent = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowContentAction showContentAction = new ShowContentAction(this.showContent, continuation);
        showContentAction.state = obj;
        return showContentAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) obj;
        Continuation continuation = (Continuation) obj2;
        ShowContentAction showContentAction = new ShowContentAction(this.showContent, continuation);
        showContentAction.state = applicantDataViewState;
        return showContentAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Mask 31 (binary 011111) defaults the first five arguments, so only the sixth,
        // showContent, takes the new value.
        return ApplicantDataViewState.copy$default((ApplicantDataViewState) this.state, null, null, null, null, null, this.showContent, 31);
    }
}
