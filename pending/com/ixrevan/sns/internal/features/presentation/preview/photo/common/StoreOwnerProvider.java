/*
 * A zero-argument function that calls the wrapped OwnerHolderProvider and casts what it returns to
 * StoreOwner, so the fragment is handed on as a view-model store owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class StoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final OwnerHolderProvider $ownerProvider;

    public StoreOwnerProvider(OwnerHolderProvider ownerHolderProvider) {
        super(0);
        this.$ownerProvider = ownerHolderProvider;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        // If the provided object is not a StoreOwner, the cast throws ClassCastException.
        return (StoreOwner) this.$ownerProvider.invoke();
    }
}
