package com.ixrevan.sns.internal.features.presentation.exitsurvey

import com.ixrevan.sns.internal.core.common.SuccessCompletion
import kotlinx.coroutines.flow.update

/**
 * Transitions the exit survey into a thanks state and finishes it with a delay.
 */
internal class ExitSurveyFinisher(private val viewModel: ExitSurveyViewModel) {

    internal suspend fun finishSurvey() {
        // The fragment reacts to this state by logging the selected reasons and showing the thanks
        // title.
        viewModel.stateFlow.update {
            SuccessState(
                viewModel.getString("sns_exit_survey_thanks"),
                viewModel.selectedReasons,
            )
        }
        // The 2000 ms delay keeps the thanks view visible before the flow completes.
        viewModel.finish(SuccessCompletion(), delay = 2000L)
    }
}
