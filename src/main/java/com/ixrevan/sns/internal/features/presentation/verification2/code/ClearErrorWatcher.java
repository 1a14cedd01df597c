/*
 * Resets the code view model's error flow to null when the pin input is edited. It keeps the pin
 * view it was attached to because it must unregister from that same view. PinSetupCollector
 * attaches a new instance after each shown error, so the next edit after every error clears it
 * again.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrevan.sns.core.widget.pincode.SNSPinView;


public final class ClearErrorWatcher implements TextWatcher {
    public final SNSPinView pinView;
    public final VerificationCodeFragment fragment;

    public ClearErrorWatcher(SNSPinView sNSPinView, VerificationCodeFragment verificationCodeFragment) {
        this.pinView = sNSPinView;
        this.fragment = verificationCodeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int n, int n2) {
    }

    // Clears the shown error on the first edit, then stops listening
    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        this.fragment.getViewModel().errorFlow.setValue(null);
        this.pinView.removeTextChangedListener(this);
    }
}
