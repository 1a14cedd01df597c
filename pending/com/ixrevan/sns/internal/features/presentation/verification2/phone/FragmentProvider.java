package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

/**
 * Supplies the fragment itself, which serves as the owner for view model lookups.
 */
public final class FragmentProvider extends LambdaBase implements FaceDetectorInput {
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
