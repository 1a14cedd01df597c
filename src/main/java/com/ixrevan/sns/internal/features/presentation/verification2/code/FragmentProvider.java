/*
 * A no-argument function that returns the VerificationCodeFragment it was built with;
 * ViewModelStoreOwnerProvider uses it as its owner producer.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final VerificationCodeFragment fragment;

    public FragmentProvider(VerificationCodeFragment verificationCodeFragment) {
        super(0);
        this.fragment = verificationCodeFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
