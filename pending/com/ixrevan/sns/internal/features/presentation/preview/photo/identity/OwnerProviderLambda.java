/*
 * A zero-argument function that calls the wrapped StoreProviderLambda and casts its result to
 * StoreOwner, so the captured fragment is exposed as a view-model store owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class OwnerProviderLambda extends LambdaBase implements FaceDetectorInput {
    public final StoreProviderLambda $ownerProducer;

    public OwnerProviderLambda(StoreProviderLambda storeProviderLambda) {
        super(0);
        this.$ownerProducer = storeProviderLambda;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        // A ClassCastException is thrown if the produced object is not a StoreOwner.
        return (StoreOwner) this.$ownerProducer.invoke();
    }
}
