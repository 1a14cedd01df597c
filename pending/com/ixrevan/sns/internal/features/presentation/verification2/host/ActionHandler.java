package com.ixrevan.sns.internal.features.presentation.verification2.host;

import unnamed.bs1;
import unnamed.cb5;
import unnamed.dg5;
import unnamed.yx0;

/**
 * Turns navigation and screen events into fireEvent calls on the view model. Events outside the
 * handled set reach yx0.a().
 */
public final class ActionHandler {
    public final VerificationHostViewModel viewModel;

    public ActionHandler(VerificationHostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void handleNavigationEvent(NavigationEvent navigationEvent) {
        if (!bs1.d(navigationEvent, NavigationEventSubmit.INSTANCE)) {
            if (bs1.d(navigationEvent, NavigationEventResend.INSTANCE)) {
                this.viewModel.fireEvent(ResendRequested.INSTANCE);
                return;
            } else {
                yx0.a();
                return;
            }
        }
        this.viewModel.fireEvent(SubmitRequested.INSTANCE);
    }

    public final void handleScreenEvent(ScreenEvent screenEvent) {
        if (bs1.d(screenEvent, ScreenEventRetry.INSTANCE)) {
            this.viewModel.fireEvent(RetryRequested.INSTANCE);
        } else if (bs1.d(screenEvent, ScreenEventClose.INSTANCE)) {
            this.viewModel.fireEvent(CloseRequested.INSTANCE);
        } else if (bs1.d(screenEvent, ScreenEventCheck.INSTANCE)) {
            // Check is the only event not sent through fireEvent. It hands a
            // CheckCompletionSuspend for this view model to dg5.b.
            dg5.b(cb5.a(this.viewModel), null, new CheckCompletionSuspend(this.viewModel, null), 3);
        } else {
            yx0.a();
        }
    }
}
