/*
 * A no-argument function object that asks OwnerProvider for the fragment and returns it as an no4.
 * If the fragment is not an no4, the cast throws.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final OwnerProvider ownerProvider;

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        return (no4) this.ownerProvider.invoke();
    }
}
