/*
 * View model that hosts the email or phone verification steps. It picks the starting screen from
 * the identifier type, drives the back stack inherited from BaseStepViewModel, and reports submit,
 * resend and close actions through its ActionHandler. Code results arrive in onCodeResult, which
 * pushes, replaces or resends according to the CodeState subtype. Phone numbers get a leading plus
 * before the code input screen is pushed. The identifier type also fixes the document type string
 * and the screen shown again after a failed code request.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.common.BackPressed;
import com.ixrevan.sns.internal.core.common.CloseReason;
import com.ixrevan.sns.internal.core.presentation.screen.base.BaseStepViewModel;
import com.ixrevan.sns.internal.core.presentation.screen.base.ScreenStack;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailScreen;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneScreen;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver;
import com.ixrevan.sns.internal.features.presentation.verification.VerificationDataSource;
import com.ixrevan.sns.internal.features.presentation.verification2.code.CodeResendRequired;
import com.ixrevan.sns.internal.features.presentation.verification2.code.CodeResent;
import com.ixrevan.sns.internal.features.presentation.verification2.code.CodeState;
import com.ixrevan.sns.internal.features.presentation.verification2.code.CodeStepHandler;
import com.ixrevan.sns.internal.features.presentation.verification2.code.CodeSucceeded;
import com.ixrevan.sns.internal.features.presentation.verification2.code.Failed;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailStepHandler;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneStepHandler;
import com.ixrevan.sns.internal.features.presentation.verification2.status.StatusStepHandler;
import com.ixrevan.sns.internal.log.LogHolder;
import com.ixrevan.sns.internal.log.LogTagKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VerificationHostViewModel extends BaseStepViewModel implements EmailStepHandler, PhoneStepHandler, CodeStepHandler, StatusStepHandler {
    public static final int $r8$clinit = 0;
    /**
     * Created in the constructor with this instance. The methods below send submit, resend and
     * close through it instead of calling fireEvent directly.
     */
    public final ActionHandler eventDispatcher;
    public final ValidationIdentifierType identifierType;
    public final VerificationDataSource dataSource;
    public final boolean isResubmission;
    public final boolean isInitialRequest;
    public boolean handled;
    public final AttemptStorage attemptStorage;

    public VerificationHostViewModel(ValidationIdentifierType validationIdentifierType, boolean isResubmission, boolean isInitialRequest, VerificationDataSource verificationDataSource, AttemptStorage attemptStorage, CommonRepository commonRepository, DynamicRepository dynamicRepository, SavedStateHandle savedStateHandle, InstructionsResolver instructionsResolver) {
        // navigationFor is static so it can run inside the super call before any field is set. Its
        // result is the first screen handed to the base class.
        super(commonRepository, dynamicRepository, savedStateHandle, navigationFor(validationIdentifierType), instructionsResolver);
        this.identifierType = validationIdentifierType;
        this.isResubmission = isResubmission;
        this.isInitialRequest = isInitialRequest;
        this.dataSource = verificationDataSource;
        this.attemptStorage = attemptStorage;
        // Assigned after all other fields, so the ActionHandler receives a view model whose fields
        // are already set.
        this.eventDispatcher = new ActionHandler(this);
    }

    // First screen of the flow, chosen by the identifier being verified.
    private static Screen2 navigationFor(ValidationIdentifierType validationIdentifierType) {
        // Only EMAIL and PHONE are handled. Any other type throws NoWhenBranchMatchedException,
        // which makes construction fail.
        switch (validationIdentifierType) {
            case EMAIL:
                return EmailScreen.INSTANCE;
            case PHONE:
                return PhoneScreen.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each CodeState subtype maps to one action. Success pushes a Destination flagged true. A
     * required resend fires a resend and replaces with a Destination flagged false. A completed
     * resend only fires a resend. Failure logs the error and replaces with the identifier's entry
     * screen.
     */
    public final Unit onCodeResult(CodeState codeState) {
        if (codeState instanceof CodeSucceeded) {
            super.backStack.push(new Destination(true, this.identifierType));
        } else if (codeState instanceof CodeResendRequired) {
            // ResendRequested is fired before the stack replacement below, so the view model gets
            // the event first.
            this.eventDispatcher.handleNavigationEvent(NavigationEventResend.INSTANCE);
            super.backStack.replace(new Destination(false, this.identifierType));
        } else if (codeState instanceof CodeResent) {
            this.eventDispatcher.handleNavigationEvent(NavigationEventResend.INSTANCE);
        } else if (codeState instanceof Failed) {
            LogHolder logHolder = LogHolder.INSTANCE;
            // Logged under this class's tag, with the Failed state's error attached as the cause.
            LogHolder.logger.e(LogTagKt.logTagOf(this), "Code request failed", ((Failed) codeState).error);
            ScreenStack screenStack = super.backStack;
            Screen2 screen;
            // Uses the same mapping as navigationFor, so a failed code request returns the user to
            // the screen the flow started on.
            switch (this.identifierType) {
                case EMAIL:
                    screen = EmailScreen.INSTANCE;
                    break;
                case PHONE:
                    screen = PhoneScreen.INSTANCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            screenStack.replace(screen);
        } else {
            // An unknown CodeState subtype throws instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    public final void processPhoneNumberData(String str) {
        // The check is case-sensitive on a single character. For example, "15551234567" becomes
        // "+15551234567", "+15551234567" stays as it is, and an empty string becomes "+".
        if (!StringsKt.startsWith(str, "+", false)) {
            str = "+".concat(str);
        }
        // Submit is fired before the push, and CodeInput receives the normalized number.
        this.eventDispatcher.handleNavigationEvent(NavigationEventSubmit.INSTANCE);
        super.backStack.push(new CodeInput(str, this.identifierType));
    }

    @Override
    public final String getDocumentType() {
        // Returns a fixed string per identifier type. Any other type throws, just as in
        // navigationFor.
        switch (this.identifierType) {
            case EMAIL:
                return "EMAIL_VERIFICATION";
            case PHONE:
                return "PHONE_VERIFICATION";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean onFinishCalled(CloseReason closeReason) {
        // A back press with at most one screen on the stack closes the flow by firing
        // CloseRequested. Other close reasons and deeper stacks fire nothing here.
        if (Intrinsics.areEqual(closeReason, BackPressed.INSTANCE) && super.backStack.getScreens().size() <= 1) {
            this.eventDispatcher.handleScreenEvent(ScreenEventClose.INSTANCE);
        }
        // The base class decides the return value in every case, including after a close event.
        return super.onFinishCalled(closeReason);
    }
}
