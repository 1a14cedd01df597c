/*
 * Zero-argument lambda that resolves the owner Lazy and returns the owner's view model store. The
 * owner is resolved on the first call only.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class ViewModelStoreGetter extends LambdaBase implements FaceDetectorInput {
    
    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public Object invoke() {
        // Touching the Lazy here starts the owner lookup if it has not run yet.
        return ((ViewModelStoreHolder)this.ownerLazy.getValue()).getViewModelStore();
    }
}
