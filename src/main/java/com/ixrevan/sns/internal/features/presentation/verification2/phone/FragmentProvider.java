/*
 * Zero-argument function that returns the fragment captured at construction, so callers that
 * expect a Function0 can reach it; ViewModelStoreOwnerProvider casts the result to a store owner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final PhoneVerificationFragment fragment;

    public FragmentProvider(PhoneVerificationFragment phoneVerificationFragment) {
        super(0);
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
