package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

/**
 * Supplies creation extras for the lazily created owner.
 */
public final class EmailCreationExtrasProvider extends qy1 implements vd1 {

    public final Lazy owner;

    public EmailCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 viewModelStoreOwner = (no4) this.owner.getValue();
        wi1 extrasOwner = null;

        if (viewModelStoreOwner instanceof wi1) {
            extrasOwner = (wi1) viewModelStoreOwner;
        }

        // Owners that are not wi1 get vb0.b instead of their own default creation extras.
        return extrasOwner != null ?
                extrasOwner.getDefaultViewModelCreationExtras() :
                vb0.b;
    }
}
