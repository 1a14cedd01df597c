/*
 * Click listener for dialog buttons of an MrtdExitConfirmation. The which index fixed at
 * construction decides which handler a click reaches.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MrtdExitConfirmation confirmation;

    public DialogClickListener(MrtdExitConfirmation mrtdExitConfirmation, int i) {
        this.which = i;
        this.confirmation = mrtdExitConfirmation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.which;
        MrtdExitConfirmation mrtdExitConfirmation = this.confirmation;
        // Index 0 goes to onConfirmClicked, and every other index goes to onCancelClicked. The
        // DialogInterface and button id from Android are passed on unchanged.
        switch (i2) {
            case 0:
                MrtdExitConfirmation.onConfirmClicked(mrtdExitConfirmation, dialogInterface, i);
                return;
            default:
                MrtdExitConfirmation.onCancelClicked(mrtdExitConfirmation, dialogInterface, i);
                return;
        }
    }
}
