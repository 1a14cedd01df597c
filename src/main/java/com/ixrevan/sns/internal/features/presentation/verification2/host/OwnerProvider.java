/*
 * Function0 that returns the VerificationStepHostFragment it was built with. StoreOwnerProvider
 * casts that result to ViewModelStoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final VerificationStepHostFragment owner;

    public OwnerProvider(VerificationStepHostFragment verificationStepHostFragment) {
        super(0);
        this.owner = verificationStepHostFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
