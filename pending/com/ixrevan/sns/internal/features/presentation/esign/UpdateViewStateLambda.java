/*
 * A two-argument suspend lambda that turns the current ESignViewState into a new one. It
 * recomputes buttonEnabled from ESignViewModel.hasPendingAgreements and clears the loading flag.
 * invoke builds a fresh instance bound to the same view model, puts the state in L$0 and runs
 * invokeSuspend straight away, so the update completes without suspending. create does the same
 * setup when the coroutine machinery asks for it.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResultChecks;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class UpdateViewStateLambda extends SuspendLambdaBase implements Function2 {
    /**
     * Holds the state argument set by invoke or create. invokeSuspend reads it exactly once.
     */
    public Object L$0;
    /**
     * The view model queried for pending agreements on every run.
     */
    public final ESignViewModel this$0;

    public UpdateViewStateLambda(ESignViewModel eSignViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = eSignViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultChecks.throwIfFailure(obj);
        // Mask 11 keeps view, button and analytics; sets buttonEnabled and clears isLoading.
        return ESignViewState.copy$default((ESignViewState) this.L$0, null, ESignViewModel.hasPendingAgreements(this.this$0), null, false, 11);
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation continuation) {
        UpdateViewStateLambda lambda = new UpdateViewStateLambda(this.this$0, continuation);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object eviewState, Object continuation) {
        ESignViewState state = (ESignViewState) eviewState;
        UpdateViewStateLambda lambda = new UpdateViewStateLambda(this.this$0, (Continuation) continuation);
        lambda.L$0 = state;
        return lambda.invokeSuspend(UnitValue.VALUE);
    }
}
