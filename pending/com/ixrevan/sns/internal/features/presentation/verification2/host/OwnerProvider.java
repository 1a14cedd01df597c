package com.ixrevan.sns.internal.features.presentation.verification2.host;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final VerificationStepHostFragment owner;

    public OwnerProvider(VerificationStepHostFragment verificationStepHostFragment) {
        super(0);
        this.owner = verificationStepHostFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
