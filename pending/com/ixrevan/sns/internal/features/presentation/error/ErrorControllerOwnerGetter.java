package com.ixrevan.sns.internal.features.presentation.error;

import unnamed.qy1;
import unnamed.vd1;

public final class ErrorControllerOwnerGetter extends qy1 implements vd1 {
    public final ErrorController owner;

    public ErrorControllerOwnerGetter(ErrorController errorController) {
        super(0);
        this.owner = errorController;
    }

    /**
     * Returns the controller itself, and ViewModelOwnerProvider casts it to no4.
     */
    @Override
    public final Object invoke() {
        return this.owner;
    }
}
