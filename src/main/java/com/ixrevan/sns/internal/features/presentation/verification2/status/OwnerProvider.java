/*
 * A no-argument function object that returns the VerificationResultFragment it was built with.
 * ViewModelStoreProvider calls it to get the owner it needs.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final VerificationResultFragment fragment;

    public OwnerProvider(VerificationResultFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
