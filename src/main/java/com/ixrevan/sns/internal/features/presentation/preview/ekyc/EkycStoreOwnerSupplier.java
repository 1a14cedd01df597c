/*
 * Zero-argument function that returns the EkycStoreOwner captured at construction, so the owner
 * can be handed out on demand, as ViewModelStoreOwnerSupplier does when it casts the result.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EkycStoreOwnerSupplier extends Lambda implements Function0 {
    public final EkycStoreOwner $owner;

    public EkycStoreOwnerSupplier(EkycStoreOwner ekycStoreOwner) {
        super(0);
        this.$owner = ekycStoreOwner;
    }

    @Override
    public final Object invoke() {
        return this.$owner;
    }
}
