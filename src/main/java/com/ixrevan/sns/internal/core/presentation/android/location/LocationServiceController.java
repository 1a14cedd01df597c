/*
 * Tracks a request to have device location switched on and delivers the answer to one waiting
 * continuation. The Phase value lives in stateFlow and is exposed read-only as phase;
 * LocationSettingsDialogPresenter moves it to AwaitingSettingsReturn when settings open, and
 * onSettingsReturned and resolve then close the request.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import com.ixrevan.sns.internal.features.domain.utils.LogContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocationServiceController {
    /**
     * The waiting caller; resolve clears it before resuming, so it is resumed at most once and
     * later calls do nothing.
     */
    public Continuation<? super Boolean> callback;

    public final Function0 managerProvider;

    public final LogContext logger;

    public final MutableStateFlow<Phase> stateFlow;

    public final StateFlow<Phase> phase;

    public LocationServiceController(Function0 managerProvider, LogContext logger) {
        this.managerProvider = managerProvider;
        this.logger = logger;
        MutableStateFlow<Phase> phaseState = StateFlowKt.MutableStateFlow(Phase.Idle);
        this.stateFlow = phaseState;
        this.phase = FlowKt.asStateFlow(phaseState);
    }

    public final void resolve(boolean enabled) {
        Continuation<? super Boolean> pending = this.callback;
        if (pending == null) {
            return;
        }
        this.callback = null;
        // Phase returns to Idle before the caller resumes, so code run on resumption sees no
        // request in progress.
        this.stateFlow.setValue(Phase.Idle);
        log("resolved: enabled=" + enabled);
        pending.resumeWith(Boolean.valueOf(enabled));
    }

    public final void onSettingsReturned(boolean enabled) {
        Continuation<? super Boolean> pending = this.callback;
        if (pending == null) {
            return;
        }
        // Only a return from the settings screen this flow opened counts; if location is still
        // off, CheckRequested lets PhaseCheckEffect check again and show the dialog.
        if (this.stateFlow.getValue() != Phase.AwaitingSettingsReturn) {
            return;
        }
        log("settings return: enabled=" + enabled);
        if (enabled) {
            resolve(true);
        } else {
            this.stateFlow.setValue(Phase.CheckRequested);
        }
    }

    public final void log(String str) {
        LogContext.log(this.logger, "LocationServiceController " + str);
    }

    /** Where a location-settings request stands. */
    public enum Phase {
        Idle,
        CheckRequested,
        AwaitingSettingsReturn
    }
}
