/*
 * Delegates to an OwnerProvider and casts what it returns to no4, so invoke throws
 * ClassCastException if the wrapped fragment is not a no4.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final OwnerProvider provider;

    public ViewModelStoreOwnerProvider(OwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.provider.invoke();
    }
}
