/*
 * Calls SelfieOwnerProvider and returns the fragment cast to no4. If the fragment is not a no4,
 * invoke throws ClassCastException instead of returning null.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class SelfieViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final SelfieOwnerProvider ownerProvider;

    public SelfieViewModelStoreOwnerProvider(SelfieOwnerProvider selfieOwnerProvider) {
        super(0);
        this.ownerProvider = selfieOwnerProvider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.ownerProvider.invoke();
    }
}
