/*
 * Keeps a step's screens in a ScreenStack built on the SavedStateHandle and exposes them to the UI
 * as a flow of ViewState. On first attach with an empty stack, handleInitialNavigation picks the
 * first screen. For a new submission it resolves confirmation instructions for the phone or email
 * identifier; for a resubmission, or when that resolves nothing, it pushes the default navigation
 * screen. Back presses pop the stack until one screen is left, and then the close goes ahead.
 * Several members cast this to VerificationHostViewModel, so they fail for any other subclass.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.intro.IntroParams
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

abstract class BaseStepViewModel internal constructor(
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    stateHandle: SavedStateHandle,
    private val navigation: Screen2?,
    internal val instructions: InstructionsResolver,
) : BaseScreenViewModel(commonRepository, dynamicRepository), IntroParams {

    @JvmField
    val backStack = ScreenStack(stateHandle)

    companion object {

        // Picks the first screen: instructions for the confirmation step, or the default navigation screen.
        @JvmStatic
        suspend fun handleInitialNavigation(viewModel: BaseStepViewModel) {
            val flowStep = (viewModel as VerificationHostViewModel).let {
                when {
                    // Resubmissions get no flow step and so skip the instructions.
                    it.isResubmission -> null
                    else -> when (it.identifierType) {
                        ValidationIdentifierType.PHONE -> FlowStep("PHONE_VERIFICATION", IntroScene.CONFIRMATION.sceneName)
                        ValidationIdentifierType.EMAIL -> FlowStep("EMAIL_VERIFICATION", IntroScene.CONFIRMATION.sceneName)
                    }
                }
            }

            // A missing step and an unresolved instructions effect both end in
            // ReloadDocumentsContinuation, and the first dataFlow value is awaited before
            // resolving.
            val continuation = when (flowStep) {
                null -> ReloadDocumentsContinuation
                else -> resolveInstructionsEffect(viewModel.instructions, viewModel.dataFlow.first(), flowStep)
                    ?: ReloadDocumentsContinuation
            }

            when (continuation) {
                is Show -> viewModel.backStack.push(continuation.screen)
                is Failure -> viewModel.throwError(continuation.error, continuation.idDocSetType)
                // With navigation null nothing is pushed, and the stack stays empty.
                ReloadDocumentsContinuation -> viewModel.navigation?.let(viewModel.backStack::push)
            }
        }

        // Falls back to the default navigation screen when the list is empty.
        fun withNavigationItem(viewModel: BaseStepViewModel, list: List<Parcelable>): List<Parcelable> {
            // Works on a copy, so the caller's list is unchanged; a non-empty list comes back with
            // the same items.
            return list.toMutableList().apply {
                if (isEmpty()) viewModel.navigation?.let { add(it) }
            }.toList()
        }

    }

    final override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<UiState> = with(this as VerificationHostViewModel) {
        val applicantPhone = input.applicant?.phone()

        // The handled flag makes the phone code request happen only once, even if this flow is
        // built again; a null or blank phone skips the request.
        if (isResubmission && !handled && !applicantPhone.isNullOrBlank()) {
            LogHolder.logger.i("VerificationStepHostViewModel", "Requesting phone number code immediately...")
            this.handled = true
            processPhoneNumberData(applicantPhone)
        }

        // Null screen lists are dropped, so nothing is emitted for them.
        backStack.screensFlow.mapNotNull {
            (it as List<*>?)?.let { screens -> ViewState(screens) }
        }
    }

    /** After the instructions, the step's own first screen comes on top of them. */
    override fun onInstructionsCompleted(outcome: com.ixrevan.sns.internal.features.presentation.main.ResumedInstruction?) {
        navigation?.let(backStack::push)
    }

    fun resetBackStack() {
        backStack.update {
            emptyList<Screen2>()
        }
    }

    override fun onFinishCalled(closeReason: CloseReason): Boolean {
        // Returning true lets the close go ahead; only a back press can be taken by the stack.
        if (closeReason != BackPressed) return true
        val screens = backStack.screens
        // Example: with screens [A, B], a back press pops B and returns false; with [A] or no
        // screens it returns true.
        if (screens.size <= 1) return true
        backStack.pop()
        return false
    }

    final override fun onFirstAttach() {
        super.onFirstAttach()

        // A stack that already has screens, such as one restored from saved state, is kept;
        // initial navigation also needs a non-null navigation.
        if (backStack.screens.isEmpty()) {
            viewModelScope.launch {
                navigation?.let {
                    handleInitialNavigation(this@BaseStepViewModel)
                }
            }
        }
    }

}
