package com.ixrevan.sns.internal.features.presentation.otp;

import unnamed.qy1;
import unnamed.vd1;

public final class OtpOwnerProvider extends qy1 implements vd1 {
    public final OtpFragment $ownerProducer;

    public OtpOwnerProvider(OtpFragment otpFragment) {
        super(0);
        this.$ownerProducer = otpFragment;
    }

    /**
     * Returns the fragment given at construction, the same instance on every call.
     */
    @Override // unnamed.vd1
    public final Object invoke() {
        return this.$ownerProducer;
    }
}
