/*
 * A zero-argument function that forces the lazily held owner on each call and returns that owner's
 * view-model store. The owner itself is computed only once by the Lazy, on first access.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        return ((StoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
