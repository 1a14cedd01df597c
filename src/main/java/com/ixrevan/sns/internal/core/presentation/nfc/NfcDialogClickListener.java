/*
 * Routes a dialog button press to one of two static NfcDialog handlers, chosen by the action id
 * fixed at construction.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import android.content.DialogInterface;

public final class NfcDialogClickListener implements DialogInterface.OnClickListener {
    // 0 opens the settings handler, anything else the cancel handler
    public final int actionId;
    public final NfcDialog owner;

    public NfcDialogClickListener(NfcDialog nfcDialog, int i) {
        this.actionId = i;
        this.owner = nfcDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The owner and the pressed button's value pass through unchanged, so one listener class
        // serves both buttons.
        switch (this.actionId) {
            case 0:
                NfcDialog.onSettingsClick(this.owner, dialogInterface, i);
                return;
            default:
                NfcDialog.onDismissClick(this.owner, dialogInterface, i);
                return;
        }
    }
}
