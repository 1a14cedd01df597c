/*
 * Exposes the picker delegate's resultFlow as a CameraStateSource. The flow is wrapped in a
 * WrappedFlow and turned into a uy3 by mp5.n, using cb5.a(viewModel) and js3.b.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import com.ixrevan.sns.internal.features.presentation.camera.CameraStateSource;

import unnamed.cb5;
import unnamed.js3;
import unnamed.mp5;
import unnamed.uy3;

public final class SelfieStateHolder implements CameraStateSource {
    public final uy3 state;

    public SelfieStateHolder(DocumentSelfieViewModel viewModel) {
        uy3 resultFlow = viewModel.pickerDelegate.resultFlow;
        // Built once here, so every call to getState returns the same object.
        this.state = mp5.n(new WrappedFlow(resultFlow), cb5.a(viewModel), js3.b, null);
    }

    @Override
    public final uy3 getState() {
        return this.state;
    }
}
