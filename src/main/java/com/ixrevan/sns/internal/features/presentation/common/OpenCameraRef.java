/*
 * Zero-argument function object bound to a BaseDocumentFragment; invoking it sends
 * OpenCameraIntent to the fragment's view model, which reaches showCamera(false), and returns
 * Unit.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;


public final class OpenCameraRef extends FunctionReferenceImpl implements Function0 {
    public OpenCameraRef(BaseDocumentFragment baseDocumentFragment) {
        super(0, baseDocumentFragment, BaseDocumentFragment.class, "openCamera", "openCamera()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseDocumentFragment baseDocumentFragment = (BaseDocumentFragment) this.receiver;
        ((ImageDocumentsAwareViewModel) baseDocumentFragment.getViewModel()).intent(OpenCameraIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
