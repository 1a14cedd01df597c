/*
 * Routes a view click to one of five static handlers on RefreshPhotoPickerContinuation, picked by
 * an index fixed at construction, so one class serves several buttons.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;

public final class MrtdClickListener implements View.OnClickListener {

    public final int index;
    public final RefreshPhotoPickerContinuation owner;

    public MrtdClickListener(RefreshPhotoPickerContinuation refreshPhotoPickerContinuation, int i) {
        this.index = i;
        this.owner = refreshPhotoPickerContinuation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 is start, 1 skip, 2 retry and 3 cancel; every other value, negatives included,
        // goes to onMoreClick, so a mistyped index reaches that handler instead of failing.
        switch (this.index) {
            case 0:
                RefreshPhotoPickerContinuation.onStartClick(this.owner, view);
                return;
            case 1:
                RefreshPhotoPickerContinuation.onSkipClick(this.owner, view);
                return;
            case 2:
                RefreshPhotoPickerContinuation.onRetryClick(this.owner, view);
                return;
            case 3:
                RefreshPhotoPickerContinuation.onCancelClick(this.owner, view);
                return;
            default:
                RefreshPhotoPickerContinuation.onMoreClick(this.owner, view);
                return;
        }
    }
}
