package com.ixrevan.sns.internal.features.presentation.verification2.code;

import com.ixrevan.sns.core.widget.pincode.SNSPinView;
import com.ixrevan.sns.databinding.VerificationCodeBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested;
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import unnamed.DispatchContexts;
import unnamed.Dispatching;
import unnamed.Launcher;
import unnamed.StringChecks;
import unnamed.TaskDispatcher;
import unnamed.TaskScope;
import unnamed.ViewModelScopes;

/**
 * Runs when the pin view is full. It submits the entered code against the requested verification
 * id, then hides the keyboard.
 */
public final class PinCompleteListener implements SNSPinView.OnTextCompleteListener {
    public final VerificationCodeFragment this$0;
    public final VerificationCodeBinding $this_apply;

    public PinCompleteListener(VerificationCodeFragment verificationCodeFragment, VerificationCodeBinding verificationCodeBinding) {
        this.this$0 = verificationCodeFragment;
        this.$this_apply = verificationCodeBinding;
    }

    @Override
    public final boolean onTextComplete(String str) {
        VerificationCodeViewModel viewModel = (VerificationCodeViewModel) this.this$0.viewModel$delegate.getValue();
        HostState hostState = (HostState) ((VerificationHostViewModel) viewModel.hostViewModel).stateHolder.state
                .getValue();
        // The code can only be submitted while a non-blank verification id has been requested
        String verificationId;
        if (!(hostState instanceof CodeRequested)
                || StringChecks.isBlank(verificationId = ((CodeRequested) hostState).verificationId)) {
            verificationId = null;
        }
        // If there is no usable id, nothing is submitted. The keyboard is still hidden and the
        // event is still reported as handled.
        if (verificationId != null) {
            viewModel.showProgress(true);
            TaskScope scope = ViewModelScopes.scopeOf(viewModel);
            TaskDispatcher dispatcher = Dispatching.dispatcher;
            // Submission runs asynchronously in the view model's scope, so this method returns
            // before the code is checked.
            Launcher.launch(scope, DispatchContexts.context, new SubmitCodeJob(viewModel, null, viewModel, verificationId, str), 2);
        }
        KeyboardUtils.hideKeyboard(this.$this_apply.pinView);
        // Returning true marks the completion as handled.
        return true;
    }
}
