/*
 * Passes each value this nm2 observer receives to CameraViewModel. Selector 0 casts it to nv2 for
 * onStatusChanged, and any other selector casts it to a CameraX CameraState for
 * onCameraStateChanged.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.core.CameraState;

import unnamed.nm2;
import unnamed.nv2;

public final class CameraStateObserver implements nm2 {
    public final int selector;
    public final CameraViewModel viewModel;

    public CameraStateObserver(CameraViewModel cameraViewModel, int selector) {
        this.selector = selector;
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the selector's branch throws ClassCastException at the
        // cast.
        switch (this.selector) {
            case 0:
                CameraViewModel.onStatusChanged(this.viewModel, (nv2) obj);
                return;
            default:
                CameraViewModel.onCameraStateChanged(this.viewModel, (CameraState) obj);
                return;
        }
    }
}
