package com.ixrevan.sns.internal.features.presentation.verification2.code;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

/**
 * Supplies the fragment itself as the owner. The next provider casts this result to StoreOwner.
 */
public final class FragmentProvider extends LambdaBase implements FaceDetectorInput {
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
