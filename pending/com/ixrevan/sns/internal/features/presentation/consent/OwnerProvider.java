/*
 * Returns the agreement selector fragment it was built with each time it is invoked, so later
 * providers can use that fragment as the owner.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final AgreementSelectorFragment $ownerProvider;

    public OwnerProvider(AgreementSelectorFragment fragment) {
        super(0);
        this.$ownerProvider = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$ownerProvider;
    }
}
