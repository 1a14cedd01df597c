package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

/**
 * A zero-argument function that calls OwnerProvider and returns its result typed as no4.
 */
public final class ViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final OwnerProvider ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the provided fragment is not a no4.
        return (no4) this.ownerProvider.invoke();
    }
}
