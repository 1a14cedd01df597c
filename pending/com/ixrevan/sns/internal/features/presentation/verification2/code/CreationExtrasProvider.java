package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.Lazy;

import unnamed.EmptyExtras;
import unnamed.ExtrasOwner;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

/**
 * Supplies creation extras from the back stack entry, read lazily on first use.
 */
public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $backStackEntry$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        StoreOwner storeOwner = (StoreOwner) this.$backStackEntry$delegate.getValue();
        // Owners that cannot supply default creation extras get empty extras instead of causing a
        // failure.
        ExtrasOwner withExtras = storeOwner instanceof ExtrasOwner ? (ExtrasOwner) storeOwner : null;
        if (withExtras != null) {
            return withExtras.getDefaultViewModelCreationExtras();
        }
        return EmptyExtras.INSTANCE;
    }
}
