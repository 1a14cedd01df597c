/*
 * Broadcast receiver that turns NFC adapter state broadcasts into true or false updates on the
 * NfcDialog it is bound to.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterStateReceiver extends BroadcastReceiver {

    @NotNull
    public final NfcDialog dialog;

    public AdapterStateReceiver(@NotNull NfcDialog nfcDialog) {
        this.dialog = nfcDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.nfc.action.ADAPTER_STATE_CHANGED")) {
            // A missing extra reads as 1, so it is reported as disabled.
            int intExtra = intent.getIntExtra("android.nfc.extra.ADAPTER_STATE", 1);
            // Only state 3 reports true. States 1, 2 and 4 report false. Any other value returns
            // without an update, so the dialog keeps its last state.
            if (intExtra == 1) {
                this.dialog.updateState(Boolean.FALSE);
                return;
            }
            if (intExtra == 2) {
                this.dialog.updateState(Boolean.FALSE);
            } else {
                if (intExtra == 3) {
                    this.dialog.updateState(Boolean.TRUE);
                    return;
                }
                if (intExtra != 4) {
                    return;
                }
                this.dialog.updateState(Boolean.FALSE);
            }
        }
    }
}
