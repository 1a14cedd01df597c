/*
 * Combines a countdown value, the host state and an error text into a ViewState for the code
 * screen. Texts come from the dynamic repository by key: email or phone keys are chosen by the
 * view model's identifier type, and the identifier or formatted time is substituted into
 * placeholders. The code length comes from a CodeRequested host state. Resend is enabled only when
 * no countdown value is present and a code has been requested. Each invocation builds a new
 * instance holding the three inputs.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.utils.TimeFormatter;
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested;
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class ViewStateBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Remaining countdown value; null means no countdown is running, which is one of the two
     * conditions for enabling resend.
     */
    public Long L$0;
    public HostState L$1;
    public CharSequence L$2;
    public final VerificationCodeViewModel viewModel;
    public final ViewStateFlowInput input;

    public ViewStateBuilder(VerificationCodeViewModel verificationCodeViewModel, ViewStateFlowInput viewStateFlowInput, Continuation continuation) {
        super(4, continuation);
        this.viewModel = verificationCodeViewModel;
        this.input = viewStateFlowInput;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Long l = (Long) obj;
        HostState hostState = (HostState) obj2;
        CharSequence charSequence = (CharSequence) obj3;
        Continuation continuation = (Continuation) obj4;
        ViewStateBuilder anonymousClass1 = new ViewStateBuilder(this.viewModel, this.input, continuation);
        anonymousClass1.L$0 = l;
        anonymousClass1.L$1 = hostState;
        anonymousClass1.L$2 = charSequence;
        return anonymousClass1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Long charSequence2 = this.L$0;
        HostState hostState = this.L$1;
        CharSequence charSequence3 = this.L$2;
        VerificationCodeViewModel verificationCodeViewModel = this.viewModel;
        ViewStateFlowInput viewStateFlowInput = this.input;
        boolean isCodeRequested = hostState instanceof CodeRequested;
        DynamicRepository dynamicRepository = viewStateFlowInput.dynamicRepository;
        String identifier = verificationCodeViewModel.identifier;
        // Any identifier type other than EMAIL gets the phone texts.
        boolean isEmail = verificationCodeViewModel.identifierType == ValidationIdentifierType.EMAIL;
        String strA3 = null;

        String strA;
        // Without a dynamic repository the title, subtitle and resend text are all null, and only
        // the timer falls back to the bare formatted time.
        if (isEmail) {
            strA = dynamicRepository != null ? dynamicRepository.getString("sns_confirmation_code_email_title") : null;
        } else {
            strA = dynamicRepository != null ? dynamicRepository.getString("sns_confirmation_code_phone_title") : null;
        }
        String str;
        if (isEmail) {
            String strA2 = dynamicRepository != null ? dynamicRepository.getString("sns_confirmation_code_email_subtitle") : null;
            // The placeholder is replaced case-sensitively with the identifier. A missing template
            // leaves the subtitle null rather than showing the identifier alone.
            str = strA2 != null ? StringsKt.replace(strA2, "{email}", identifier, false) : null;
        } else {
            String strA2 = dynamicRepository != null ? dynamicRepository.getString("sns_confirmation_code_phone_subtitle") : null;
            str = strA2 != null ? StringsKt.replace(strA2, "{phone}", identifier, false) : null;
        }
        String str2;
        if (charSequence2 != null) {
            // The countdown is formatted once for the template and, if the template is missing,
            // formatted again for the fallback.
            String strFormat = TimeFormatter.format(charSequence2);
            String strA2;
            if (dynamicRepository != null && (strA2 = dynamicRepository.getString("sns_confirmation_code_resendCountdown")) != null) {
                str2 = StringsKt.replace(strA2, "{time}", strFormat, false);
            } else {
                str2 = null;
            }
            // The fallback to the bare formatted time makes the timer text non-null whenever a
            // countdown value is present.
            if (str2 == null) {
                str2 = TimeFormatter.format(charSequence2);
            }
        } else {
            str2 = null;
        }
        CodeRequested codeRequested = isCodeRequested ? (CodeRequested) hostState : null;
        // 6 is the length used before any code has been requested.
        int codeLength = codeRequested != null ? codeRequested.codeLength : 6;
        if (dynamicRepository != null) {
            strA3 = dynamicRepository.getString("sns_confirmation_code_action_resend");
        }
        // Resending is possible only after the countdown is over and a code was requested
        boolean resendEnabled = charSequence2 == null && isCodeRequested;
        // The error text is passed through as collected, without any lookup or formatting.
        return new ViewState(strA, str, codeLength, str2, strA3, resendEnabled, charSequence3);
    }
}
