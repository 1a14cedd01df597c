package com.ixrevan.sns.internal.features.presentation.otp;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpStoreOwnerProvider extends Lambda implements Function0 {
    public final OtpOwnerProvider $ownerProducer;

    public OtpStoreOwnerProvider(OtpOwnerProvider otpOwnerProvider) {
        super(0);
        this.$ownerProducer = otpOwnerProvider;
    }

    /**
     * Delegates to the wrapped provider and casts its result to ViewModelStoreOwner; a ClassCastException follows
     * if it is not one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
