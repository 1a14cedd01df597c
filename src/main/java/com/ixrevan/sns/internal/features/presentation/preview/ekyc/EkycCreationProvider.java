/*
 * Zero-argument function whose result depends on the action code, each case going through a static
 * EkycStoreOwner helper. 0 builds the view model factory, 1 returns the instructions, and any
 * other value returns the result of onInstructionsConfirmed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.jvm.functions.Function0;

public final class EkycCreationProvider implements Function0 {
    public final int action;
    public final EkycStoreOwner owner;

    public EkycCreationProvider(EkycStoreOwner ekycStoreOwner, int i) {
        this.action = i;
        this.owner = ekycStoreOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        EkycStoreOwner ekycStoreOwner = this.owner;
        switch (i) {
            case 0:
                return EkycStoreOwner.createViewModelFactory(ekycStoreOwner);
            case 1:
                return EkycStoreOwner.getInstructions(ekycStoreOwner);
            default:
                return EkycStoreOwner.onInstructionsConfirmed(ekycStoreOwner);
        }
    }
}
