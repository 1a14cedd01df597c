package com.ixrevan.sns.internal.features.presentation.verification2.email;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class EmailOwnerProvider extends qy1 implements vd1 {

    public final EmailFragmentProvider ownerProvider;

    public EmailOwnerProvider(EmailFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // Returns the wrapped provider's fragment. The cast throws ClassCastException if it is not
        // a no4.
        return (no4) this.ownerProvider.invoke();
    }
}
