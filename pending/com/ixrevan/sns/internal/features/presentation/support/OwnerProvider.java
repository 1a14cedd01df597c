/*
 * Turns the fragment supplier into a ViewModelStoreHolder supplier by invoking
 * FragmentValueProvider and casting the result.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class OwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final FragmentValueProvider fragmentProvider;

    public OwnerProvider(FragmentValueProvider fragmentValueProvider) {
        super(0);
        this.fragmentProvider = fragmentValueProvider;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        // The cast throws ClassCastException if the fragment is not a ViewModelStoreHolder.
        // Nothing is cached, so every call asks again.
        return (ViewModelStoreHolder) this.fragmentProvider.invoke();
    }
}
