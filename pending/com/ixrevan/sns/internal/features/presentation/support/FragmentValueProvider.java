/*
 * Supplies the stored SupportFragment each time it is invoked, as a no-argument function.
 * OwnerProvider wraps it to expose that same fragment as a ViewModelStoreHolder.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

public final class FragmentValueProvider extends LambdaBase implements FaceDetectorInput {
    public final SupportFragment fragment;

    public FragmentValueProvider(SupportFragment supportFragment) {
        super(0);
        this.fragment = supportFragment;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        return this.fragment;
    }
}
