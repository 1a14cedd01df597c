/*
 * A zero-argument function that supplies the creation extras for building a view model. It
 * resolves the lazily held owner and asks that owner for its default extras when it can provide
 * them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import kotlin.Lazy;

import unnamed.EmptyExtras;
import unnamed.ExtrasOwner;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $lazyOwner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$lazyOwner = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        StoreOwner value = (StoreOwner) this.$lazyOwner.getValue();
        // An owner that does not implement ExtrasOwner gets EmptyExtras.INSTANCE instead of null,
        // so callers always receive an extras object.
        ExtrasOwner hasDefaultViewModelProviderFactory = value instanceof ExtrasOwner ? (ExtrasOwner) value : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
    }
}
