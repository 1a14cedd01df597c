/*
 * Zero-argument function that captures an EidMainState, a PinTypeSelection and an index, and
 * chooses the handler only when invoked.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.jvm.functions.Function0;

public final class OwnerRequestProvider implements Function0 {
    public final int index;
    public final EidMainState owner;
    public final PinTypeSelection argument;

    public OwnerRequestProvider(EidMainState eidMainState, PinTypeSelection pinTypeSelection, int i) {
        this.index = i;
        this.owner = eidMainState;
        this.argument = pinTypeSelection;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        PinTypeSelection pinTypeSelection = this.argument;
        EidMainState eidMainState = this.owner;
        // Index 0 calls handlePinTypePrimary and 1 calls handlePinTypeSecondary. Any other value,
        // such as 5, calls handlePinTypeFallback. Each handler gets the same owner and selection.
        switch (i) {
            case 0:
                return EidMainState.handlePinTypePrimary(eidMainState, pinTypeSelection);
            case 1:
                return EidMainState.handlePinTypeSecondary(eidMainState, pinTypeSelection);
            default:
                return EidMainState.handlePinTypeFallback(eidMainState, pinTypeSelection);
        }
    }
}
