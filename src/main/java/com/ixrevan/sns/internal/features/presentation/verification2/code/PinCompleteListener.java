/*
 * Reacts to the pin view reporting a complete code by starting a code check and then hiding the
 * keyboard. The verification id is read from the host view model's latest attempt state. A check
 * starts only for a CodeRequested state whose id is not blank. Progress is shown first, then a
 * coroutine on the IO dispatcher in the view model's scope runs CheckCodeCoroutine with the view
 * model (passed twice), the id and the entered code.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.core.widget.pincode.SNSPinView;
import com.ixrevan.sns.databinding.VerificationCodeBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested;
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PinCompleteListener implements SNSPinView.OnTextCompleteListener {
    public final VerificationCodeFragment this$0;
    public final VerificationCodeBinding $this_apply;

    public PinCompleteListener(VerificationCodeFragment verificationCodeFragment, VerificationCodeBinding verificationCodeBinding) {
        this.this$0 = verificationCodeFragment;
        this.$this_apply = verificationCodeBinding;
    }

    @Override
    public final boolean onTextComplete(String str) {
        VerificationCodeViewModel viewModel = this.this$0.getViewModel();
        HostState hostState = (HostState) ((VerificationHostViewModel) viewModel.hostViewModel).attemptStorage.latestAttemptDelegate
                .getValue();
        // The code can only be submitted while a non-blank verification id has been requested
        String verificationId;
        if (!(hostState instanceof CodeRequested)
                || StringsKt.isBlank(verificationId = ((CodeRequested) hostState).verificationId)) {
            verificationId = null;
        }
        if (verificationId != null) {
            viewModel.showProgress(true);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The id is copied into an effectively final local so the lambda can capture it.
            final String verification = verificationId;
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> new CheckCodeCoroutine(viewModel, viewModel, verification, str).invoke(continuation));
        }
        // The keyboard is hidden and true is returned whether or not a check started, for example
        // also when the host state is not CodeRequested.
        KeyboardUtils.hideKeyboard(this.$this_apply.pinCode);
        return true;
    }
}
