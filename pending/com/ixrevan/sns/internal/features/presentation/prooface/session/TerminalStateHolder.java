/*
 * Holds a state flow that starts as null until a terminal state is written to it.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.MutableStateFlow;
import unnamed.StateFlows;

public final class TerminalStateHolder {
    public final MutableStateFlow terminalState = StateFlows.create(null);
}
