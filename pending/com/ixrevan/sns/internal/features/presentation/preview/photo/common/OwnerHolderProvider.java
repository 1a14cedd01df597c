/*
 * A zero-argument function that always returns the PreviewPhotoFragment it was built with, so lazy
 * view-model lookups can reach that fragment as their owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;

public final class OwnerHolderProvider extends LambdaBase implements FaceDetectorInput {
    public final PreviewPhotoFragment $owner;

    public OwnerHolderProvider(PreviewPhotoFragment previewPhotoFragment) {
        super(0);
        this.$owner = previewPhotoFragment;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        return this.$owner;
    }
}
