package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.EmptyScreenState
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.CountryResultData
import com.ixrevan.sns.internal.features.domain.PhoneCountryResolver
import com.ixrevan.sns.internal.features.domain.PhoneDomainInteractor
import com.ixrevan.sns.internal.features.presentation.verification2.phone.ButtonState
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneInput
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneNumberViewModel
import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatServiceLauncher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The video ident's phone number: the field ([phoneNumberController]) starts with the applicant's
 * number, Submit is enabled for a valid one; [onSubmit] gives it to the backend, opens the session,
 * starts the call's service ([SNSVideoChatServiceLauncher]) and ends the screen ([SetResult]). A
 * number that the backend refuses shows its error under the field.
 */
internal class EnterPhoneViewModel(
    handle: SavedStateHandle,
    private val context: Context,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val applicantRepository: ApplicantRepository,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    class ViewState(val title: CharSequence?, val subtitle: CharSequence?, val primaryButton: ButtonState?) : UiState()

    /** The number was given and the call started: the screen ends with [result]. */
    class SetResult(val result: CompletionResult) : ViewEvent

    val phoneNumberController = PhoneNumberViewModel(this, handle, DocumentType("VIDEO_IDENT"), "EnterPhoneViewModel", PhoneCountryResolver())

    private val countries = MutableStateFlow<CountryResultData?>(null)

    private val error = MutableStateFlow<CharSequence?>(null)

    private val sending = MutableStateFlow(false)

    override fun getDocumentType() = "VIDEO_IDENT"

    override fun onFirstAttach() {
        viewModelScope.launch {
            PhoneDomainInteractor(commonRepository!!, dynamicRepository!!).getCountryResult(true)
                .onSuccess { countries.value = it }
                .onFailure { throwError(it, getDocumentType()) }
        }
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val applicant = input.applicant ?: return flowOf(EmptyScreenState)
        val strings = input.dynamicRepository ?: return flowOf(EmptyScreenState)
        return combine(phoneNumberController.phoneInput, countries.filterNotNull(), error, sending) { phone, countries, error, sending ->
            phoneNumberController.updateState(applicant, countries, error)
            val valid = (phone as PhoneInput?)?.isValid == true
            ViewState(
                strings.getString("sns_confirmation_contact_phone_title"),
                strings.getString("sns_confirmation_contact_phone_subtitle"),
                ButtonState(strings.getString("sns_confirmation_contact_action_send"), valid && !sending),
            )
        }
    }

    fun onSubmit() {
        val phone = (phoneNumberController.phoneInput.value as PhoneInput?)?.phone ?: return
        sending.value = true
        error.value = null
        viewModelScope.launch {
            try {
                val session = applicantRepository.startVideoIdent(phone)
                SNSVideoChatServiceLauncher.launch(context, session, SNSMobileSDK.accessToken.orEmpty())
                fireEvent(SetResult(FinishReason.Completed))
            } catch (e: Exception) {
                error.value = e.message
                sending.value = false
            }
        }
    }
}

/** Makes [EnterPhoneViewModel] with the SDK's repositories for [fragment]. */
internal class EnterPhoneViewModelFactory(private val fragment: EnterPhoneFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val locator = fragment.serviceLocator
        return EnterPhoneViewModel(handle, locator.context, locator.commonRepository.value, locator.dynamicRepository.value, locator.applicantRepository.value) as T
    }
}
