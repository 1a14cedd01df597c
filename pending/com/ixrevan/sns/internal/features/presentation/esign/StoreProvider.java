/*
 * Zero-argument lambda that returns the ESignFragment it was built with. It is the first link in a
 * chain of lazily resolved view model owners.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

public final class StoreProvider extends LambdaBase implements FaceDetectorInput {
    
    public final ESignFragment this$0;

    public StoreProvider(ESignFragment eSignFragment) {
        super(0);
        this.this$0 = eSignFragment;
    }

    @Override
    public Object invoke() {
        // Gives back the same fragment on every call.
        return this.this$0;
    }
}
