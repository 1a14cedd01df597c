package com.ixrevan.sns.internal.features.presentation.verification2.code;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class ViewModelStoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final FragmentProvider $ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the produced owner is not a StoreOwner.
        return (StoreOwner) this.$ownerProducer.invoke();
    }
}
