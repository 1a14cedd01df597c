package com.ixrevan.sns.internal.features.presentation.common;

import unnamed.FaceDetectorInput;
import unnamed.FunctionReferenceBase;
import unnamed.UnitValue;

/**
 * Zero-argument reference to the fragment's openCamera. Invoking it sends OpenCameraIntent, which
 * the view model turns into showCamera(false).
 */
public final class OpenCameraRef extends FunctionReferenceBase implements FaceDetectorInput {
    public OpenCameraRef(BaseDocumentFragment baseDocumentFragment) {
        super(0, baseDocumentFragment, BaseDocumentFragment.class, "openCamera", "openCamera()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseDocumentFragment baseDocumentFragment = (BaseDocumentFragment) this.receiver;
        int i = BaseDocumentFragment.CLASS_FLAGS;
        ((ImageDocumentsAwareViewModel) baseDocumentFragment.getViewModel$idensic_mobile_sdk_aar_defaultRelease()).intent(OpenCameraIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
