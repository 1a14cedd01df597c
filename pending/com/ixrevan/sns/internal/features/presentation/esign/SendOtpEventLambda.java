/*
 * Reducer that moves the ESignViewState to an OtpView for OTP confirmation and attaches an
 * analytics event. It reads the view model's current status, takes the recipient from it and
 * rebuilds the OTP state with this lambda's attempts count. The new view and an AnalyticsEvent
 * with an empty payload are then written into a copy$default copy with mask 6.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.core.analytics.Screen;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.EmptyPayloadMap;
import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SendOtpEventLambda extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;
    
    public final ESignViewModel this$0;
    
    /**
     * Attempts count captured when the lambda is built. create passes it on to every new instance.
     */
    public final int attempts;

    public SendOtpEventLambda(int attempts, ESignViewModel eSignViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = eSignViewModel;
        this.attempts = attempts;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same attempts and view model and takes the state as L$0.
        SendOtpEventLambda sendOtpEventLambda = new SendOtpEventLambda(this.attempts, this.this$0, continuation);
        sendOtpEventLambda.L$0 = obj;
        return sendOtpEventLambda;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        return ((SendOtpEventLambda)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ESignViewState eSignViewState = (ESignViewState)this.L$0;
        // Status is read when the reducer runs, not when it is built, so it reflects the view
        // model at update time.
        com.ixrevan.sns.internal.features.data.model.esign.SignerStatus status = this.this$0.status;
        // With no status, the recipient is null.
        String recipient = status != null ? status.recipient : null;
        com.ixrevan.sns.internal.features.data.model.esign.OtpInfo otp;
        com.ixrevan.sns.internal.features.data.model.esign.OtpState state;
        com.ixrevan.sns.internal.features.data.model.esign.OtpState otpState;
        // Any null among status, otp and state gives a null OtpState. Otherwise enabled,
        // codeLength and resendEnabled are copied and the third value becomes attempts. For
        // example, enabled true, codeLength 6, resendEnabled true and attempts 2 give
        // OtpState(true, 6, 2, true).
        if (status != null && (otp = status.otp) != null && (state = otp.state) != null) {
            otpState = new com.ixrevan.sns.internal.features.data.model.esign.OtpState(state.enabled, state.codeLength, Integer.valueOf(this.attempts), state.resendEnabled);
        } else {
            otpState = null;
        }
        OtpView otpView = new OtpView(recipient, otpState, null);
        Screen screen = Screen.OtpConfirmationScreen;
        // getScreen() is used only when Screen.OtpConfirmationScreen is null.
        Screen eventScreen = screen == null ? this.this$0.getScreen() : screen;
        // The copy takes the new OtpView and the event, with false for both booleans.
        return ESignViewState.copy$default(eSignViewState, otpView, false, new AnalyticsEvent(eventScreen, EmptyPayloadMap.instance), false, 6);
    }
}
