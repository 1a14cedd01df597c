/*
 * Zero-argument lambda that calls StoreProvider and casts its result to ViewModelStoreHolder, so
 * the fragment acts as the view model store owner.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class ViewModelStoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    
    public final StoreProvider storeProvider;

    public ViewModelStoreOwnerProvider(StoreProvider storeProvider) {
        super(0);
        this.storeProvider = storeProvider;
    }

    @Override
    public Object invoke() {
        // Fails with ClassCastException if the provided object is not a ViewModelStoreHolder.
        return (ViewModelStoreHolder)storeProvider.invoke();
    }
}
