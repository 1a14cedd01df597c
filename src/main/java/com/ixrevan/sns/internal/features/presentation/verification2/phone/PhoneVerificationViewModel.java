/*
 * Screen view model for phone verification that owns a PhoneNumberViewModel child and derives most
 * of its state from that child's phone input flow. Two transformLatest flows restart the
 * code-request and send-code logic on every new input, and a status loader is launched once at
 * construction. Each new input clears the message, and host attempt events become informational
 * messages. buildViewStateFlow merges these sources through PhoneViewStateBuilder once both an
 * applicant and a dynamic repository are available.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.EmptyScreenState;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.common.LifecycleUtils;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.domain.PhoneCountryResolver;
import com.ixrevan.sns.internal.features.domain.PhoneDomainInteractor;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Phone verification screen. Its view state combines five flows: the phone input, the code
 * request, the country data, the button state and the message.
 */
public final class PhoneVerificationViewModel extends BaseScreenViewModel {
    public static final int STABLE;
    public final PhoneStepHandler host;
    public final PhoneDomainInteractor phoneDomainInteractor;
    public final DocumentsRepositoryExtensions documentsRepositoryExtensions;
    public final MutableStateFlow countryData;
    public final PhoneNumberViewModel phoneNumber;
    /**
     * Holds the current message or null; ClearMessageAction sets it to null on new input and
     * InformationalMessageAction sets an InformationalState.
     */
    public final MutableStateFlow message;
    public final Flow requestCodeFlow;
    public final Flow buttonStateFlow;

    static {
        STABLE = 0;
    }

    public PhoneVerificationViewModel(PhoneStepHandler host, PhoneDomainInteractor phoneDomainInteractor, DocumentsRepositoryExtensions documentsRepositoryExtensions, CommonRepository commonRepository, DynamicRepository dynamicRepository2, SavedStateHandle savedStateHandle) {
        super(commonRepository, dynamicRepository2, new ViewStateFlowConfig(3));
        this.host = host;
        this.phoneDomainInteractor = phoneDomainInteractor;
        this.documentsRepositoryExtensions = documentsRepositoryExtensions;
        this.countryData = StateFlowKt.MutableStateFlow(null);
        DocumentType documentType = new DocumentType("PHONE_VERIFICATION");
        final PhoneVerificationViewModel phoneVerificationViewModel = this;
        // The child receives this view model as its parent; it has to exist before the flows below
        // are built, because they read its phoneInput.
        this.phoneNumber = new PhoneNumberViewModel(phoneVerificationViewModel, savedStateHandle, documentType, "PhoneVerificationViewModel", new PhoneCountryResolver());
        this.message = StateFlowKt.MutableStateFlow(null);
        // transformLatest cancels the running block for the previous input as soon as a new input
        // arrives, so only the request for the latest number keeps running.
        this.requestCodeFlow = FlowKt.transformLatest(this.phoneNumber.phoneInput, (collector, input, continuation) -> RequestPhoneCodeFlowKt.emitRequestPhoneCodeFlow(phoneVerificationViewModel, (FlowCollector) collector, input, (Continuation) continuation));
        this.buttonStateFlow = FlowKt.transformLatest(this.phoneNumber.phoneInput, (collector, input, continuation) -> SendPhoneCodeFlowKt.emitSendPhoneCodeFlow(phoneVerificationViewModel, (FlowCollector) collector, input, (Continuation) continuation));
        // The loader is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(phoneVerificationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PhoneVerificationStatusLoader(phoneVerificationViewModel).load((Continuation) continuation));
        // Each new phone input collected here resets the message.
        LifecycleUtils.collectIn(this.phoneNumber.phoneInput, ViewModelKt.getViewModelScope(phoneVerificationViewModel), new ClearMessageAction(phoneVerificationViewModel, null));
        // Host events are turned into informational messages
        Flow hostEvents = ((VerificationHostViewModel) host).attemptStorage.latestAttemptDelegate;
        // Null host events are dropped, the rest pass through the mapping chain and
        // TextMappingFlow, and distinctUntilChanged stops a repeated identical text from
        // re-posting the same message.
        LifecycleUtils.collectIn(FlowKt.distinctUntilChanged(new TextMappingFlow(new PhoneStateFlow(new PhoneMappedFlow(FlowKt.filterNotNull(hostEvents), phoneVerificationViewModel)))), ViewModelKt.getViewModelScope(phoneVerificationViewModel), new InformationalMessageAction(phoneVerificationViewModel, null));
    }

    @Override
    public final String getDocumentType() {
        return "PHONE_VERIFICATION";
    }

    @Override
    public final Flow buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        final Applicant applicant = viewStateFlowInput.applicant;
        if (applicant == null) {
            // Without an applicant the screen shows only EmptyScreenState; the same happens when
            // the dynamic repository is missing.
            return FlowKt.flowOf(EmptyScreenState.INSTANCE);
        }
        final DynamicRepository dynamicRepository = viewStateFlowInput.dynamicRepository;
        if (dynamicRepository == null) {
            return FlowKt.flowOf(EmptyScreenState.INSTANCE);
        }
        // combine emits nothing until each of the five flows has produced a value, so the view
        // state waits for the first outputs of both transformLatest flows as well as the three
        // state flows. After that, any change re-runs the builder with the latest value of each.
        return FlowKt.combine(this.phoneNumber.phoneInput, this.requestCodeFlow, this.countryData, this.buttonStateFlow, this.message, new PhoneViewStateBuilder(this, applicant, dynamicRepository, null));
    }
}
