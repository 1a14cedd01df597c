/*
 * Coroutine block, in Kotlin's suspend-lambda shape, that receives each BaseViewState and forwards
 * it to the ErrorController's updateCommonUiState. Both invoke and create build a fresh instance
 * bound to the same controller and store the incoming value in the state field. invokeSuspend then
 * reads that field back, calls the controller once and returns ai4.a without suspending.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.presentation.base.BaseViewState;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class ErrorUiStateCollector extends r24 implements Function2 {
    /**
     * Carries the lambda's argument from create or invoke into invokeSuspend; in the code here it
     * is only assigned on the newly built copy.
     */
    public Object state;
    public final ErrorController viewModel;

    public ErrorUiStateCollector(ErrorController errorController, Continuation continuation) {
        // Arity 2 matches Function2: the view state plus the continuation.
        super(2, continuation);
        this.viewModel = errorController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BaseViewState baseViewState = (BaseViewState) obj;
        Continuation continuation = (Continuation) obj2;
        ErrorUiStateCollector errorUiStateCollector = new ErrorUiStateCollector(this.viewModel, continuation);
        errorUiStateCollector.state = baseViewState;
        return errorUiStateCollector.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        BaseViewState baseViewState = (BaseViewState) this.state;
        BaseViewModel2 baseViewModel2 = this.viewModel;
        // The controller is assigned to a BaseViewModel2 variable without a cast, so
        // ErrorController must be a BaseViewModel2.
        baseViewModel2.updateCommonUiState(baseViewState);
        return ai4.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorUiStateCollector errorUiStateCollector = new ErrorUiStateCollector(this.viewModel, continuation);
        errorUiStateCollector.state = obj;
        return errorUiStateCollector;
    }
}
