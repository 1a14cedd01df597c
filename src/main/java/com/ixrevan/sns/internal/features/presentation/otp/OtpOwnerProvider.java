/*
 * Zero-argument function that returns the OtpFragment captured at construction, so callers that
 * need an owner producer get that same fragment each time.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpOwnerProvider extends Lambda implements Function0 {
    public final OtpFragment $ownerProducer;

    public OtpOwnerProvider(OtpFragment otpFragment) {
        super(0);
        this.$ownerProducer = otpFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$ownerProducer;
    }
}
