/*
 * Returns, on every invoke, the SelfiePreviewFragment it was built with.
 * SelfieViewModelStoreOwnerProvider calls it and casts the result to no4.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import unnamed.qy1;
import unnamed.vd1;

public final class SelfieOwnerProvider extends qy1 implements vd1 {
    public final SelfiePreviewFragment owner;

    public SelfieOwnerProvider(SelfiePreviewFragment selfiePreviewFragment) {
        super(0);
        this.owner = selfiePreviewFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
