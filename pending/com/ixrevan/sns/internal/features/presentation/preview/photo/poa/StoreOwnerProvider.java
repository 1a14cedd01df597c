/*
 * Returns the fragment from the wrapped FragmentProvider cast to no4, fetching it again on every
 * invoke; a fragment that is not an no4 raises ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class StoreOwnerProvider extends qy1 implements vd1 {
    public final FragmentProvider fragmentProvider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.fragmentProvider.invoke();
    }
}
