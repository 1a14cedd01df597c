/*
 * A zero-argument function that always returns the DocCaptureFragment captured at construction,
 * giving lazy view-model lookups their owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

public final class StoreProviderLambda extends LambdaBase implements FaceDetectorInput {
    public final DocCaptureFragment $this_createViewModel;

    public StoreProviderLambda(DocCaptureFragment docCaptureFragment) {
        // The value 0 given to LambdaBase matches invoke taking no arguments.
        super(0);
        this.$this_createViewModel = docCaptureFragment;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        return this.$this_createViewModel;
    }
}
