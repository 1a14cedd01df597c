/*
 * Zero-argument function that captures an EidMainState and a LegalInfo. On invoke it passes both
 * to one of two static handlers chosen by index.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.jvm.functions.Function0;

public final class OwnerArgProvider implements Function0 {
    public final int index;
    public final EidMainState owner;
    public final LegalInfo argument;

    public OwnerArgProvider(EidMainState eidMainState, LegalInfo legalInfo, int i) {
        this.index = i;
        this.owner = eidMainState;
        this.argument = legalInfo;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        LegalInfo legalInfo = this.argument;
        EidMainState eidMainState = this.owner;
        // Only index 0 selects handleLegalInfoPrimary; every other index, such as 1 or 7, goes to
        // handleLegalInfoFallback.
        switch (i) {
            case 0:
                return EidMainState.handleLegalInfoPrimary(eidMainState, legalInfo);
            default:
                return EidMainState.handleLegalInfoFallback(eidMainState, legalInfo);
        }
    }
}
