/*
 * Zero-argument function that returns the ErrorController captured at construction, the same
 * instance on every call.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ErrorControllerOwnerGetter extends Lambda implements Function0 {
    public final ErrorController owner;

    public ErrorControllerOwnerGetter(ErrorController errorController) {
        super(0);
        this.owner = errorController;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
