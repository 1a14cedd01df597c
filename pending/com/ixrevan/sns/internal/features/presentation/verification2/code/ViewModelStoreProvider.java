package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $backStackEntry$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The back stack entry is resolved from the lazy only when the store is first asked for,
        // not at construction.
        return ((StoreOwner) this.$backStackEntry$delegate.getValue()).getViewModelStore();
    }
}
