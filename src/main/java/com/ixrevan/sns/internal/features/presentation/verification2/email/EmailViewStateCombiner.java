/*
 * Builds the email screen's ViewState from the latest email input, an optional countdown, the host
 * state and the current input message, along with the applicant and dynamic strings fixed at
 * construction. The email counts as locked when the applicant's email is set and the first
 * EMAIL_VERIFICATION step is locked. A locked email fills the field, disables input and switches
 * to the locked texts and footer. The send button is enabled for non-blank input with no blocking
 * message and no countdown, or when a code was already requested for this exact input and its
 * countdown is still above zero.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import android.text.Spanned;

import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.utils.TimeFormatter;
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested;
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmailViewStateCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public EmailViewStateCombiner(EmailViewModel emailViewModel, Applicant profile, DynamicRepository dynamicStrings, Continuation continuation) {
        super(5, continuation);
        this.owner = emailViewModel;
        this.profile = profile;
        this.dynamicConfig = dynamicStrings;
    }

    /**
     * Called by combine for each new set of values. The constructor's instance is a template; each
     * call copies the four values into a fresh instance and runs its body at once.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String input = (String) obj;
        Long countdown = (Long) obj2;
        HostState state = (HostState) obj3;
        EmailInputMessage message = (EmailInputMessage) obj4;
        Continuation continuation = (Continuation) obj5;
        EmailViewStateCombiner combiner = new EmailViewStateCombiner(this.owner, this.profile, this.dynamicConfig, continuation);
        combiner.emailInput = input;
        combiner.resendCountdown = countdown;
        combiner.hostState = state;
        combiner.inputModel = message;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String input = this.emailInput;
        Long countdown = this.resendCountdown;
        HostState state = this.hostState;
        EmailInputMessage message = this.inputModel;
        EmailViewModel emailViewModel = this.owner;
        Applicant applicant = this.profile;
        DynamicRepository strings = this.dynamicConfig;
        int version = EmailViewModel.STATE_VERSION;
        // Takes the first required step whose type value starts with EMAIL_VERIFICATION.
        // emailStep stays null if no step does.
        Iterator it = applicant.getRequirements().steps.iterator();
        String buttonText;
        Object item;
        // buttonText is set to null here so that it starts empty for the countdown branch below.
        do {
            boolean hasNext = it.hasNext();
            buttonText = null;
            if (!hasNext) {
                item = null;
                break;
            }
            item = it.next();
        } while (!StringsKt.startsWith(((RequiredStep) item).type.value, "EMAIL_VERIFICATION", false));
        RequiredStep emailStep = (RequiredStep) item;
        // Without a locked email, the field starts from the applicant's email, and the typed input
        // replaces it once there is one.
        String initialValue = applicant.getEmail();
        String lockedEmail = applicant.getEmail();
        // The applicant's email counts as locked only when it is non-null, is not blank, and the
        // email step exists with locked exactly TRUE. A null locked flag means unlocked.
        if (lockedEmail == null || StringsKt.isBlank(lockedEmail) || (emailStep != null ? !Intrinsics.areEqual(emailStep.locked, Boolean.TRUE) : true)) {
            lockedEmail = null;
        }
        boolean enabled = true;
        boolean isLocked;
        if (lockedEmail != null) {
            isLocked = true;
        } else {
            isLocked = false;
        }
        // The title and subtitle keys switch between the locked and regular variants.
        String title = strings.getString(isLocked ? "sns_confirmation_contact_emailLocked_title" : "sns_confirmation_contact_email_title");
        String subtitle = strings.getString(isLocked ? "sns_confirmation_contact_emailLocked_subtitle" : "sns_confirmation_contact_email_subtitle");
        String footerKey = isLocked ? "sns_confirmation_contact_emailLocked_footer" : null;
        String footerText;
        Spanned spanned;
        // A footer exists only in the locked case and only if its string is found. It is then
        // formatted with the extensions context into a Spanned.
        if (footerKey != null && (footerText = strings.getString(footerKey)) != null) {
            spanned = ResultMapper.format(footerText, emailViewModel.extensions.context);
        } else {
            spanned = null;
        }
        // A locked email wins; otherwise the typed input, if any; otherwise the applicant's email
        // from above, which may be null.
        if (lockedEmail == null) {
            if (input != null) {
                initialValue = input;
            }
        } else {
            initialValue = lockedEmail;
        }
        // The message text, whether informational or blocking, is shown as the input error, and a
        // locked email disables the input.
        InputState inputState = new InputState(initialValue, strings.getString("sns_confirmation_contact_email_placeholder"), message != null ? message.getMessage() : null, isLocked);
        boolean hasValidInput = input != null && !StringsKt.isBlank(input) && !(message instanceof BlockingMessageState);
        CodeRequested codeRequested = state instanceof CodeRequested ? (CodeRequested) state : null;
        String requestedFor = codeRequested != null ? codeRequested.identifier : null;
        // True only when the host is in CodeRequested for exactly this input and the countdown is
        // above zero; a countdown of 0 does not count.
        boolean codeAlreadySent = requestedFor != null && requestedFor.equals(input) && countdown != null && countdown.longValue() > 0L;
        if ((!hasValidInput || countdown != null) && !codeAlreadySent) {
            enabled = false;
        }
        // The countdown text is shown only while a countdown exists that is not for an already
        // sent code; otherwise the send label is used.
        if (countdown != null && !codeAlreadySent) {
            String time = TimeFormatter.format(countdown);
            String template = strings.getString("sns_confirmation_code_resendCountdown");
            // The template's {time} placeholder is replaced with the formatted time. Without a
            // template, the button falls back to the formatted time alone.
            if (template != null) {
                buttonText = StringsKt.replace(template, "{time}", time, false);
            }
            if (buttonText == null) {
                buttonText = TimeFormatter.format(countdown);
            }
        } else {
            buttonText = strings.getString("sns_confirmation_contact_action_send");
        }
        ButtonState buttonState = new ButtonState(buttonText, enabled);
        return new ViewState(title, subtitle, inputState, spanned, buttonState);
    }

    /**
     * The four combined values, set by invoke before invokeSuspend reads them; any of them may be
     * null.
     */
    public String emailInput;

    public Long resendCountdown;

    public HostState hostState;

    public EmailInputMessage inputModel;

    /**
     * These stay fixed for the whole combine: the view model, used for its extensions context, the
     * applicant and the string source.
     */
    public final EmailViewModel owner;

    public final Applicant profile;

    public final DynamicRepository dynamicConfig;
}
