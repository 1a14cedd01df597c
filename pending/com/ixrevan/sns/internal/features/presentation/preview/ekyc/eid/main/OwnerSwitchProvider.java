/*
 * Zero-argument function that dispatches on a fixed index to one of three static EidMainState
 * helpers, all given the same owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import unnamed.vd1;

public final class OwnerSwitchProvider implements vd1 {
    public final int index;
    public final EidMainState owner;

    public OwnerSwitchProvider(EidMainState eidMainState, int i) {
        this.index = i;
        this.owner = eidMainState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        EidMainState eidMainState = this.owner;
        // Index 0 picks the primary helper and 1 the secondary. Any other value, such as 2 or -1,
        // falls through to provideOwnerFallback.
        switch (i) {
            case 0:
                return EidMainState.provideOwnerPrimary(eidMainState);
            case 1:
                return EidMainState.provideOwnerSecondary(eidMainState);
            default:
                return EidMainState.provideOwnerFallback(eidMainState);
        }
    }
}
