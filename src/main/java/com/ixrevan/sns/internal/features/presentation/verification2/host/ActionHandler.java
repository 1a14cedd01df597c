package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Turns navigation and screen events into fireEvent calls on the view model. Events outside the
 * handled set throw NoWhenBranchMatchedException.
 */
public final class ActionHandler {
    public final VerificationHostViewModel viewModel;

    public ActionHandler(VerificationHostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void handleNavigationEvent(NavigationEvent navigationEvent) {
        if (!Intrinsics.areEqual(navigationEvent, NavigationEventSubmit.INSTANCE)) {
            if (Intrinsics.areEqual(navigationEvent, NavigationEventResend.INSTANCE)) {
                this.viewModel.fireEvent(ResendRequested.INSTANCE);
                return;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        this.viewModel.fireEvent(SubmitRequested.INSTANCE);
    }

    public final void handleScreenEvent(ScreenEvent screenEvent) {
        if (Intrinsics.areEqual(screenEvent, ScreenEventRetry.INSTANCE)) {
            this.viewModel.fireEvent(RetryRequested.INSTANCE);
        } else if (Intrinsics.areEqual(screenEvent, ScreenEventClose.INSTANCE)) {
            this.viewModel.fireEvent(CloseRequested.INSTANCE);
        } else if (Intrinsics.areEqual(screenEvent, ScreenEventCheck.INSTANCE)) {
            // Check is the only event not sent through fireEvent. It hands a
            // check of completion (CheckCompletionSuspend) for this view model to launch.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckCompletionSuspendKt.checkCompletion(this.viewModel, continuation));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
