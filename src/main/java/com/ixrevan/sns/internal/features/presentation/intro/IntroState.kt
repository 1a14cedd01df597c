package com.ixrevan.sns.internal.features.presentation.intro

import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.ViewState

/** What the instructions screen shows: nothing yet, or the step's instructions. */
sealed class IntroState : ViewState() {
    object Initial : IntroState()

    /** The instructions' [title] and [text] (the step's description first when it has one), and the buttons' labels; no back button unless [showBack]. */
    data class Content(
        val title: String?,
        val text: String?,
        val continueButton: String?,
        val backButton: String?,
        val showBack: Boolean,
    ) : IntroState()
}

/** Makes the instructions' content of [viewModel]'s step and scene from the configuration's strings. */
internal class IntroStateUpdate(private val viewModel: IntroViewModel) : suspend (BaseViewState) -> BaseViewState {
    override suspend fun invoke(state: BaseViewState): BaseViewState {
        val prefix = "sns_step_${viewModel.stepName}_${viewModel.sceneName}_instructions_"
        val text = listOfNotNull(viewModel.description, viewModel.getString(prefix + "text")).joinToString("\n")
        return IntroState.Content(
            title = viewModel.getString(prefix + "title"),
            text = text.ifEmpty { null },
            continueButton = viewModel.getString("sns_instructions_action_continue"),
            backButton = viewModel.getString("sns_instructions_action_back"),
            showBack = viewModel.showBack,
        )
    }
}
