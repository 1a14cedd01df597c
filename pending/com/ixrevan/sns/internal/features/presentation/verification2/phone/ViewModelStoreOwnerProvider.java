package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final FragmentProvider fragmentProvider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the provided object is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
