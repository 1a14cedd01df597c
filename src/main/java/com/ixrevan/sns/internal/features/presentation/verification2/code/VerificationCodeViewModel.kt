/*
 * Drives the code-entry step for one identifier. On first attach it fetches a verification
 * response, unless the host's attempt storage already records a sent code for it, and then routes
 * the returned status back to the host. The view state is rebuilt from three sources: the host's
 * verification record for the identifier, the host's attempt state keyed by it, and the local
 * error text. Every host access casts to VerificationHostViewModel, so any other
 * VerificationCodeHost throws ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.data.model.common.remote.response.Status
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VerificationResponse
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.RequestCodeUseCase
import com.ixrevan.sns.internal.features.domain.VerifyCodeUseCase
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState
import com.ixrevan.sns.internal.features.presentation.verification2.host.Rejected
import com.ixrevan.sns.internal.features.presentation.verification2.host.StringArgFlow
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class VerificationCodeViewModel(
    @JvmField val hostViewModel: CodeStepHandler,
    @JvmField val identifier: String,
    @JvmField val identifierType: ValidationIdentifierType,
    val fetchResponseUseCase: RequestCodeUseCase,
    val checkCodeUseCase: VerifyCodeUseCase,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository
): BaseScreenViewModel(
    commonRepository,
    dynamicRepository,
    ViewStateFlowConfig(3)
) {

    @JvmField
    val errorFlow = MutableStateFlow<CharSequence?>(null)

    /** Device data sent with a code check; cleared before each check. */
    val deviceIntelligence = MutableStateFlow<String?>(null)
    /**
     * Keeps the last five notices for late collectors and five extra slots for slow ones before
     * emit suspends.
     */
    private val messageFlow = MutableSharedFlow<CodeErrorShown>(5, 5)
    val messages = messageFlow.asSharedFlow()

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val verificationResultFlow = (hostViewModel as VerificationHostViewModel).dataSource.observe(identifier)
        val stateFlow = StringArgFlow((hostViewModel as VerificationHostViewModel).attemptStorage.latestAttemptDelegate, identifier)

        @Suppress("UNCHECKED_CAST")
        return combine(verificationResultFlow, stateFlow, errorFlow, ViewStateBuilder(this, input, null) as suspend (Long?, Any?, CharSequence?) -> ViewState)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // A new code is requested unless one was already sent for this identifier
        val state = (hostViewModel as VerificationHostViewModel).attemptStorage.latestAttemptDelegate.value as HostState?
        if ((state == null || state.identifier != identifier.trim()) || state !is CodeRequested) {
            val type = identifierType.type
            // With a blank identifier or type nothing is fetched and progress stays hidden.
            if (identifier.isNotBlank() && type.isNotBlank()) {
                showProgress(true)

                // The request runs on an IO coroutine; RequestCodeCoroutine hides the progress
                // when it ends.
                viewModelScope.launch(Dispatchers.IO) {
                    RequestCodeCoroutine(this@VerificationCodeViewModel, this@VerificationCodeViewModel, type, identifier).invoke()
                }
            }
        }
    }

    /**
     * Suspends its caller for about a second between setting the error and emitting
     * CodeErrorShown, so collectors of messages are notified only after the error has been in the
     * view state that long.
     */
    suspend fun showCodeError(error: CharSequence?) {
        errorFlow.value = error
        delay(1000)
        messageFlow.emit(CodeErrorShown)
    }

    suspend fun onResult(result: VerificationResponse) {
        when (result.status) {
            // The identifier is marked verified before the host is told, so the record is already
            // stored when the host handles CodeVerified.
            Status.VERIFIED.value -> {
                (hostViewModel as VerificationHostViewModel).dataSource.markVerified(identifier)
                hostViewModel.onCodeResult(CodeSucceeded)
            }

            // Once the attempt state is IdentifierRejected it is no longer CodeSent, so a later
            // first attach would request a code again.
            Status.REJECTED.value -> {
                (hostViewModel as VerificationHostViewModel).attemptStorage.latestAttempt = Rejected(identifier)
                hostViewModel.onCodeResult(CodeResendRequired)
            }

            else -> {
                (hostViewModel as VerificationHostViewModel).onCodeResult(CodeResent)

                showCodeError(getString("sns_confirmation_code_isNotValid"))
            }
        }
    }
}
