/*
 * Zero-argument provider that asks its OwnerGetter for the fragment and returns it cast to no4;
 * the cast throws if the result is not a no4.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final OwnerGetter $ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerGetter ownerGetter) {
        super(0);
        this.$ownerProvider = ownerGetter;
    }

    @Override
    public final Object invoke() {
        return (no4) this.$ownerProvider.invoke();
    }
}
