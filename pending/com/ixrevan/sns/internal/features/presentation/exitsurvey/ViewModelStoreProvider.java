/*
 * A zero-argument lambda that resolves the lazily created StoreOwner and returns its view model
 * store. The first call runs the Lazy initializer, and later calls reuse the same owner.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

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

    @Override
    public final Object invoke() {
        return ((StoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
