/*
 * Coroutine body that runs for each CodeErrorShown value the fragment collects and resets the pin
 * input after an error. For a non-null value it clears the pin text, shows the keyboard and
 * attaches a ClearErrorWatcher. It reads the view binding again for each step, so a missing
 * binding skips only that step. Both create and invoke build a new instance that holds the
 * collected value in L$0.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import com.ixrevan.sns.core.widget.pincode.SNSPinView;
import com.ixrevan.sns.databinding.VerificationCodeBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorLogger;

public final class PinSetupCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final VerificationCodeFragment this$0;

    public PinSetupCollector(VerificationCodeFragment verificationCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = verificationCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PinSetupCollector anonymousClass1 = new PinSetupCollector(this.this$0, continuation);
        anonymousClass1.L$0 = obj;
        return anonymousClass1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CodeErrorShown pinState = (CodeErrorShown) obj;
        Continuation continuation = (Continuation) obj2;
        PinSetupCollector anonymousClass1 = new PinSetupCollector(this.this$0, continuation);
        anonymousClass1.L$0 = pinState;
        return anonymousClass1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this body is resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        if (((CodeErrorShown) this.L$0) != null) {
            VerificationCodeFragment verificationCodeFragment = this.this$0;
            VerificationCodeBinding viewBinding = verificationCodeFragment.getViewBinding();
            if (viewBinding != null) {
                // The text is cleared before the watcher is added, so this reset does not itself
                // reach ClearErrorWatcher and wipe the new error straight away.
                viewBinding.pinCode.setText((CharSequence) null);
            }
            VerificationCodeBinding viewBinding1 = verificationCodeFragment.getViewBinding();
            if (viewBinding1 != null) {
                KeyboardUtils.showKeyboard(viewBinding1.pinCode);
            }
            VerificationCodeBinding viewBinding2 = verificationCodeFragment.getViewBinding();
            if (viewBinding2 != null) {
                SNSPinView sNSPinView = viewBinding2.pinCode;
                sNSPinView.addTextChangedListener(new ClearErrorWatcher(sNSPinView, verificationCodeFragment));
            }
            return Unit.INSTANCE;
        }
        // For a null value, ErrorLogger.log() is called and the body returns null instead of Unit.
        ErrorLogger.log();
        return null;
    }
}
