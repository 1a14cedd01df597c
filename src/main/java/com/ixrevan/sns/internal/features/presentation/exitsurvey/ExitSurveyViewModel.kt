package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiIntent
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.SuccessCompletion
import com.ixrevan.sns.internal.core.presentation.form.FormData
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The exit survey's states: [ShowingState] while the user picks reasons, [SuccessState] after. */
abstract class ExitSurveyState : UiState()

/** The user pressed Continue: the reasons picked are sent. */
object ContinueIntent : UiIntent

/** The user pressed Skip: the SDK closes without an answer. */
object SkipIntent : UiIntent

/**
 * The exit survey: the configuration's reasons (`exitSurvey`, a multi-select question) as a form;
 * Continue is enabled once a reason is picked, sends them and thanks the user
 * ([ExitSurveyFinisher]); Skip closes the SDK.
 */
class ExitSurveyViewModel(
    @Suppress("UNUSED_PARAMETER") handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val exitSurveyUseCase: ExitSurveyUseCase,
) : BaseScreenViewModel(commonRepository, dynamicRepository), FormViewModel {

    val stateFlow = MutableStateFlow<ExitSurveyState?>(null)

    override val formState = MutableStateFlow<FormState?>(null)

    override val formValues = HashMap<String, List<String>>()

    /** The values of the reasons picked. */
    val selectedReasons: Set<String>
        get() = formValues.values.flatten().toSet()

    override fun buildViewStateFlow(input: ViewStateFlowInput) = stateFlow

    override fun onFirstAttach() {
        val question = dynamicRepository?.config?.exitSurvey ?: return
        formState.value = FormState(0, listOf(FormPage(0, null, null, listOf(MultiselectFormField(question, null)))), null, FormData())
        viewModelScope.launch {
            stateFlow.value = ShowingState(getString("sns_exit_survey_action_continue"), false, getString("sns_exit_survey_action_skip"))
        }
    }

    override fun onFieldValuesChanged(field: FormField, values: List<String>?) {
        super.onFieldValuesChanged(field, values)
        (stateFlow.value as? ShowingState)?.let { stateFlow.value = ShowingState(it.continueText, selectedReasons.isNotEmpty(), it.skipText) }
    }

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            SkipIntent -> finish(SuccessCompletion())
            ContinueIntent -> viewModelScope.launch {
                try {
                    exitSurveyUseCase.submit(selectedReasons.toList())
                } catch (e: Exception) {
                    throwError(e, null)
                    return@launch
                }
                ExitSurveyFinisher(this@ExitSurveyViewModel).finishSurvey()
            }
        }
    }

    /** Ends the survey with [result] after [delay] milliseconds. */
    suspend fun finish(result: CompletionResult, delay: Long) {
        kotlinx.coroutines.delay(delay)
        finish(result)
    }
}
