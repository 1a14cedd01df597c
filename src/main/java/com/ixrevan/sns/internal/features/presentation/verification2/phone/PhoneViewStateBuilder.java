/*
 * Combines five inputs (form state, resend countdown, country lookup result, host state and the
 * entered phone) into one PhoneViewState. invoke receives the five values and a continuation,
 * copies them into a new instance, and runs invokeSuspend on that copy, so values from one call
 * never mix with those of another. invokeSuspend first refreshes the host's PhoneStatusController
 * and reads back its lock flag. It then decides whether the button is enabled and what it says,
 * and picks either the locked or the normal title, subtitle and footer strings from the
 * DynamicRepository.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import android.text.Spanned;

import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.CountryResultData;
import com.ixrevan.sns.internal.features.presentation.utils.TimeFormatter;
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested;
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class PhoneViewStateBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

    /**
     * invoke sets these five fields on the new instance, and invokeSuspend reads them afterwards;
     * the instance that invoke is called on never reads them itself.
     */
    public PhoneInput formState;
    public Long resendCountdown;
    public CountryResultData countryResult;
    public HostState hostState;
    public MessageState phoneState;
    public final PhoneVerificationViewModel host;
    public final Applicant applicant;
    public final DynamicRepository dynamicRepository;

    public PhoneViewStateBuilder(PhoneVerificationViewModel phoneViewModelHost, Applicant applicant, DynamicRepository dynamicRepository, Continuation continuation) {
        super(6, continuation);
        this.host = phoneViewModelHost;
        this.applicant = applicant;
        this.dynamicRepository = dynamicRepository;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // A new builder per call keeps these fields private to this one combination.
        PhoneViewStateBuilder phoneViewStateBuilder = new PhoneViewStateBuilder(this.host, this.applicant, this.dynamicRepository, (Continuation) obj6);
        phoneViewStateBuilder.formState = (PhoneInput) obj;
        phoneViewStateBuilder.resendCountdown = (Long) obj2;
        phoneViewStateBuilder.countryResult = (CountryResultData) obj3;
        phoneViewStateBuilder.hostState = (HostState) obj4;
        phoneViewStateBuilder.phoneState = (MessageState) obj5;
        return phoneViewStateBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhoneInput phoneFormState = this.formState;
        Long l = this.resendCountdown;
        CountryResultData countryResultData = this.countryResult;
        HostState hostState = this.hostState;
        MessageState phoneState = this.phoneState;
        PhoneVerificationViewModel phoneViewModelHost = this.host;
        Applicant applicant = this.applicant;
        DynamicRepository dynamicRepository = this.dynamicRepository;
        PhoneNumberViewModel statusController = phoneViewModelHost.phoneNumber;
        Spanned footer = null;
        // The controller has to be updated before its statusFlow is read, or the lock flag would
        // reflect the previous applicant, country or phone. Any non-null phoneState must be a
        // InformationalState, or the cast throws.
        statusController.updateState(applicant, countryResultData, phoneState != null ? ((InformationalState) phoneState).message : null);
        PhoneState phoneStatus = (PhoneState) phoneViewModelHost.phoneNumber.stateFlow.getValue();
        // A missing status or a missing form state counts as not locked and not valid.
        boolean isLocked = phoneStatus != null ? phoneStatus.inputDisabled : false;
        boolean isFormValid = phoneFormState != null ? phoneFormState.isValid : false;
        // Only a CodeRequested host state carries a requested phone number; every other state
        // leaves it null, so isCodeRequested below is false.
        CodeRequested codeRequested = hostState instanceof CodeRequested ? (CodeRequested) hostState : null;
        String str = codeRequested != null ? codeRequested.identifier : null;
        boolean isButtonEnabled = true;
        // A code was already requested for the entered number and its countdown is still running
        boolean isCodeRequested = str != null && str.equals(phoneFormState != null ? phoneFormState.phone : null) && l != null && l > 0L;
        // The button stays enabled in two cases: a matching code request, or a valid form with no
        // countdown. For example, a valid form with a countdown of 30 for a different number
        // disables it. The same number with a countdown of 30 enables it. The same number with a
        // countdown of 0 disables it, because the countdown is non-null but no longer positive.
        if ((!isFormValid || l != null) && !isCodeRequested) {
            isButtonEnabled = false;
        }
        String buttonText;
        // The countdown label appears only while a countdown exists outside the matching-request
        // case. The "{time}" placeholder in the resend template is replaced with the
        // formatted time.
        if (l != null && !isCodeRequested) {
            String time = TimeFormatter.format(l);
            String template;
            if (dynamicRepository != null && (template = dynamicRepository.getString("sns_confirmation_code_resendCountdown")) != null) {
                buttonText = StringsKt.replace(template, "{time}", time, false);
            } else {
                buttonText = null;
            }
            // If there is no repository or no template, the label falls back to the bare formatted
            // time.
            if (buttonText == null) {
                buttonText = TimeFormatter.format(l);
            }
        } else {
            // With no countdown, or for a matching request, the button shows the send label.
            buttonText = dynamicRepository.getString("sns_confirmation_contact_action_send");
        }
        ButtonState phoneButtonState = new ButtonState(buttonText, isButtonEnabled);
        // The lock flag chooses between the phoneLocked keys and the plain phone keys. A string
        // missing from the repository leaves that line null instead of converting it.
        String titleText = dynamicRepository.getString(isLocked ? "sns_confirmation_contact_phoneLocked_title" : "sns_confirmation_contact_phone_title");
        // The string is converted to Spanned using the context from the host's dependencies
        // config. The subtitle and footer below use the same conversion.
        Spanned title = titleText != null ? ResultMapper.toSpanned(titleText, phoneViewModelHost.documentsRepositoryExtensions.context) : null;
        String subtitleText = dynamicRepository.getString(isLocked ? "sns_confirmation_contact_phoneLocked_subtitle" : "sns_confirmation_contact_phone_subtitle");
        Spanned subtitle = subtitleText != null ? ResultMapper.toSpanned(subtitleText, phoneViewModelHost.documentsRepositoryExtensions.context) : null;
        String footerKey;
        // Only the locked state has a footer key; otherwise the footer stays null.
        if (isLocked) {
            footerKey = "sns_confirmation_contact_phoneLocked_footer";
        } else {
            footerKey = null;
        }
        if (footerKey != null) {
            String footerText = dynamicRepository.getString(footerKey);
            if (footerText != null) {
                footer = ResultMapper.toSpanned(footerText, phoneViewModelHost.documentsRepositoryExtensions.context);
            }
        }
        return new PhoneViewState(title, subtitle, footer, phoneButtonState);
    }
}
