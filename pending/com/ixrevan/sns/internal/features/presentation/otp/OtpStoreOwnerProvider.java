package com.ixrevan.sns.internal.features.presentation.otp;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class OtpStoreOwnerProvider extends qy1 implements vd1 {
    public final OtpOwnerProvider $ownerProducer;

    public OtpStoreOwnerProvider(OtpOwnerProvider otpOwnerProvider) {
        super(0);
        this.$ownerProducer = otpOwnerProvider;
    }

    /**
     * Delegates to the wrapped provider and casts its result to no4; a ClassCastException follows
     * if it is not one.
     */
    @Override // unnamed.vd1
    public final Object invoke() {
        return (no4) this.$ownerProducer.invoke();
    }
}
