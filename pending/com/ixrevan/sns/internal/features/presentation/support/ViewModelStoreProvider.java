/*
 * Returns the ViewModelStore of the owner held in a Lazy, and reads the owner on every call.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.Lazy;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class ViewModelStoreProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        // getValue resolves the Lazy on first use, so the owner is not fetched before the first
        // store request.
        return ((ViewModelStoreHolder) this.owner.getValue()).getViewModelStore();
    }
}
