package com.ixrevan.sns.internal.core.presentation.android.location;

import com.ixrevan.sns.internal.features.domain.utils.LogContext;

import unnamed.cg2;
import unnamed.ga3;
import unnamed.h35;
import unnamed.l50;
import unnamed.m50;
import unnamed.uy3;
import unnamed.vd1;
import unnamed.wy3;

/**
 * Tracks one pending location-settings request. callback holds the waiter, which is answered at
 * most once.
 */
public final class LocationServiceController {
    public l50 callback;

    public final vd1 managerProvider;

    public final LogContext logger;

    public final cg2 stateFlow;

    public final uy3 phase;

    public LocationServiceController(vd1 managerProvider, LogContext logger) {
        this.managerProvider = managerProvider;
        this.logger = logger;
        cg2 phaseState = h35.a(LocationServiceController$Phase.Idle);
        this.stateFlow = phaseState;
        this.phase = new ga3(phaseState);
    }

    public final void resolve(boolean enabled) {
        l50 pending = this.callback;
        if (pending == null) {
            return;
        }
        // Cleared before answering, so a second resolve, including one triggered from inside the
        // callback, returns early. The phase goes back to Idle before the waiter runs.
        this.callback = null;
        ((wy3) this.stateFlow).o(LocationServiceController$Phase.Idle);
        log("resolved: enabled=" + enabled);
        ((m50) pending).P(Boolean.valueOf(enabled));
    }

    public final void onSettingsReturned(boolean enabled) {
        l50 pending = this.callback;
        if (pending == null) {
            return;
        }
        // Only a return from the settings screen reached through this flow counts; other resumes
        // are ignored.
        if (((wy3) this.stateFlow).getValue() != LocationServiceController$Phase.AwaitingSettingsReturn) {
            return;
        }
        log("settings return: enabled=" + enabled);
        // If location is still off, the phase moves to CheckRequested, so PhaseCheckEffect checks
        // again and shows the dialog if needed.
        if (enabled) {
            resolve(true);
        } else {
            ((wy3) this.stateFlow).o(LocationServiceController$Phase.CheckRequested);
        }
    }

    public final void log(String str) {
        LogContext.log(this.logger, "LocationServiceController " + str);
    }
}
