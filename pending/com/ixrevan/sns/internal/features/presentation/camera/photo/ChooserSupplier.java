/*
 * Defers building a chooser until invoke is called, using the camera view model and dynamic
 * repository captured at construction. The $r8$classId given to the constructor decides which
 * ChooserSources builder runs, and it cannot change afterwards.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.FaceDetectorInput;

public final class ChooserSupplier implements FaceDetectorInput {
    public final DynamicRepository $dynamicRepository;
    public final int $r8$classId;
    public final CameraViewModel $receiver;

    public ChooserSupplier(CameraViewModel cameraViewModel, DynamicRepository dynamicRepository, int i) {
        this.$r8$classId = i;
        this.$receiver = cameraViewModel;
        this.$dynamicRepository = dynamicRepository;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        // The id picks which chooser this supplier builds
        switch (this.$r8$classId) {
            case 0:
                return ChooserSources.countryChooser(this.$receiver, this.$dynamicRepository);
            // Any id other than 0 reaches this branch, so ids 1, 2 and -1 all build the document
            // chooser.
            default:
                return ChooserSources.documentChooser(this.$receiver, this.$dynamicRepository);
        }
    }
}
