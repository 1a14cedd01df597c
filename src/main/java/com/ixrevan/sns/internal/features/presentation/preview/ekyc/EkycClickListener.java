/*
 * One click listener type that routes a click to one of four static EkycStoreOwner handlers,
 * chosen by the integer given at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.view.View;

public final class EkycClickListener implements View.OnClickListener {
    public final int action;
    public final EkycStoreOwner owner;

    public EkycClickListener(EkycStoreOwner ekycStoreOwner, int i) {
        this.action = i;
        this.owner = ekycStoreOwner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EkycStoreOwner ekycStoreOwner = this.owner;
        // 0 goes to onContinueClick, 1 to onResendClick and 2 to onInstructionsClick. Every other
        // value, negatives included, falls through to onCloseClick.
        switch (i) {
            case 0:
                EkycStoreOwner.onContinueClick(ekycStoreOwner, view);
                return;
            case 1:
                EkycStoreOwner.onResendClick(ekycStoreOwner, view);
                return;
            case 2:
                EkycStoreOwner.onInstructionsClick(ekycStoreOwner, view);
                return;
            default:
                EkycStoreOwner.onCloseClick(ekycStoreOwner, view);
                return;
        }
    }
}
