/*
 * Keeps whether the exit confirmation is showing as a saved boolean under one key, defaulting to
 * false, and exposes it as the state that MrtdExitConfirmation collects. The two callbacks are run
 * by MrtdExitConfirmation's button handlers right after they write false under that key.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.dk3;
import unnamed.ga3;
import unnamed.js3;
import unnamed.mb0;
import unnamed.mp5;
import unnamed.nw1;
import unnamed.uy3;
import unnamed.vd1;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.common.StateHolder;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;

public final class ExitConfirmationViewModel implements StateHolder {

    public final vd1 onConfirm;

    public final vd1 onCancel;

    public static final nw1[] showingDelegates = {Reflections.propertyOf(ExitConfirmationViewModel.class, "isShowing", "isShowing()Z", 0)};

    /**
     * Created with the saved state, the key and a default of false; MrtdExitConfirmation writes
     * through its storage and key directly rather than through a setter here.
     */
    public final PersistedValue showingStateHolder;

    public final uy3 state;

    public ExitConfirmationViewModel(mb0 scope, dk3 savedState, vd1 onConfirm, vd1 onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.showingStateHolder = new PersistedValue(savedState, "STATE_IS_SHOWING_EXIT_CONFIRMATION", Boolean.FALSE, false);
        // Uses the same key and default as showingStateHolder, so the two must be changed
        // together.
        ga3 isShowingFlow = savedState.c("STATE_IS_SHOWING_EXIT_CONFIRMATION", Boolean.FALSE);
        // The persisted flag is mapped to a dialog state, starting hidden.
        this.state = mp5.n(new ExitConfirmationStateFlow(isShowingFlow), scope, js3.b, ExitConfirmationHidden.INSTANCE);
    }

    @Override
    public final uy3 getState() {
        return this.state;
    }
}
