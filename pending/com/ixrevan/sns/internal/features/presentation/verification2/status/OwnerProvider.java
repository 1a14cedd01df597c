/*
 * A no-argument function object that returns the VerificationResultFragment it was built with.
 * ViewModelStoreProvider calls it to get the owner it needs.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final VerificationResultFragment fragment;

    public OwnerProvider(VerificationResultFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        return this.fragment;
    }
}
