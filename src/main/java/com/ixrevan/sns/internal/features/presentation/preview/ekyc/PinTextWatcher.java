/*
 * Watches the pin input on the eKYC screen and starts verification once the typed text reaches the
 * code length from the applicant's code settings. On each change it gets the view model through
 * the owner's lazy delegate and checks that the current state is a resend state carrying those
 * settings. It then cancels any verification job still held and launches a new VerifyCodeAction.
 * Whatever the outcome, the error text and the pin view error flag are cleared.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixrevan.sns.core.presentation.base.ViewState;
import com.ixrevan.sns.core.widget.pincode.SNSPinView;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantInfoResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.CodeSettings;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class PinTextWatcher implements TextWatcher {
    public final EkycStoreOwner owner;

    public PinTextWatcher(EkycStoreOwner ekycStoreOwner) {
        this.owner = ekycStoreOwner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Lazy.getValue creates the view model on first access, so the first text change may be
        // what creates it.
        EkycViewModel ekycViewModel = (EkycViewModel) this.owner.viewModelLazy.getValue();
        if (charSequence != null) {
            ViewState currentState = ekycViewModel.currentState();
            EkycResendState ekycResendState;
            // Only EkycResendState carries the applicant info. Any other state, or missing info,
            // settings or length, skips verification.
            if (currentState instanceof EkycResendState) {
                ekycResendState = (EkycResendState) currentState;
            } else {
                ekycResendState = null;
            }
            if (ekycResendState != null) {
                ApplicantInfoResponse applicantInfo = ekycResendState.submitResponse;
                if (applicantInfo != null) {
                    CodeSettings codeSettings = applicantInfo.codeSettings;
                    if (codeSettings != null) {
                        // The code is verified as soon as it reaches the expected length
                        int length = charSequence.length();
                        Integer codeLength = codeSettings.codeLength;
                        // The length must match exactly. With codeLength 6, typing the sixth digit
                        // verifies, while a fifth or seventh character does not.
                        if (codeLength != null && length == codeLength.intValue()) {
                            Job job = ekycViewModel.verificationJob;
                            if (job != null) {
                                // An earlier verification still in flight is stopped before a new
                                // one starts, for example after a digit is deleted and retyped.
                                job.cancel((CancellationException) null);
                            }
                            ApplicantInfoResponse applicantInfo1 = ekycResendState.submitResponse;
                            ekycViewModel.launchAction((Function1) new VerifyCodeAction(ekycViewModel, applicantInfo1, charSequence, null));
                        }
                    }
                }
            }
        }
        // Errors are cleared on every change, even when the text is null or no verification
        // starts.
        TextView errorTextView = this.owner.getErrorTextView();
        if (errorTextView != null) {
            errorTextView.setText(null);
        }
        SNSPinView pinView = this.owner.getPinView();
        if (pinView != null) {
            pinView.setError(false);
        }
    }
}
