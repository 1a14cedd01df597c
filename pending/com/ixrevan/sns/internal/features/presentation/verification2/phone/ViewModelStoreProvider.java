package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy resolves the owner on the first call. The store is then read from that
        // owner on every call.
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
