/*
 * A zero-argument function that reads the lazily held owner on every call and returns that owner's
 * view-model store. The first call forces the Lazy to compute the owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$lazyOwner = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        return ((StoreOwner) this.$lazyOwner.getValue()).getViewModelStore();
    }
}
