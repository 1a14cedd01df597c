/*
 * A zero-argument function that produces creation extras for building a view model. It resolves
 * the lazily held owner and uses that owner's default extras when the owner offers them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import kotlin.Lazy;

import unnamed.EmptyExtras;
import unnamed.ExtrasOwner;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        StoreOwner value = (StoreOwner) this.$owner$delegate.getValue();
        ExtrasOwner hasDefaultViewModelProviderFactory = null;
        // An owner that is not an ExtrasOwner leaves the reference null, and the return below then
        // falls back to EmptyExtras.INSTANCE, so callers always get a non-null extras object.
        if (value instanceof ExtrasOwner) {
            hasDefaultViewModelProviderFactory = (ExtrasOwner) value;
        }
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
    }
}
