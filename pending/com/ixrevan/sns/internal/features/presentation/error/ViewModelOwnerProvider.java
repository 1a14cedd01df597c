package com.ixrevan.sns.internal.features.presentation.error;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelOwnerProvider extends qy1 implements vd1 {
    public final ErrorControllerOwnerGetter ownerProvider;

    public ViewModelOwnerProvider(ErrorControllerOwnerGetter errorControllerOwnerGetter) {
        super(0);
        this.ownerProvider = errorControllerOwnerGetter;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException when the owner is not a no4.
        return (no4) this.ownerProvider.invoke();
    }
}
