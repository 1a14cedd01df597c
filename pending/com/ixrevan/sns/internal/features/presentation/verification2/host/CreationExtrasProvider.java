package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy $ownerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        wi1 hasDefaultViewModelProviderFactory;
        // The owner is resolved from the Lazy only when extras are requested.
        no4 value = (no4) this.$ownerLazy.getValue();
        // Owners that are not wi1 fall back to vb0.b instead of their own default creation extras.
        if (value instanceof wi1) {
            hasDefaultViewModelProviderFactory = (wi1) value;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
