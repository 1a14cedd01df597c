/*
 * Adapts static RefreshPhotoPickerContinuation methods to the no-argument vd1 invoke, chosen by a
 * fixed index: 0 builds the exit-confirmation view model, 1 handles a confirmed exit and 2 a
 * cancelled exit.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.vd1;

public final class MrtdStateInvoker implements vd1 {

    public final int index;
    public final RefreshPhotoPickerContinuation owner;

    public MrtdStateInvoker(RefreshPhotoPickerContinuation refreshPhotoPickerContinuation, int i) {
        this.index = i;
        this.owner = refreshPhotoPickerContinuation;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 to 2, negatives included, returns the instruction config.
        switch (this.index) {
            case 0:
                return RefreshPhotoPickerContinuation.createExitConfirmationViewModel(this.owner);
            case 1:
                return RefreshPhotoPickerContinuation.onExitConfirmed(this.owner);
            case 2:
                return RefreshPhotoPickerContinuation.onExitCancelled(this.owner);
            default:
                return RefreshPhotoPickerContinuation.getInstructionConfig(this.owner);
        }
    }
}
