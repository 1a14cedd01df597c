/*
 * Sets the title, prompt and submit label from localized strings; the state's other fields are
 * copied unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

internal suspend fun ApplicantDataViewModel.titlesContinuation(
    state: ApplicantDataScreenState
): ApplicantDataScreenState {
    val title = getString("sns_step_APPLICANT_DATA_title")
    val prompt = getString("sns_step_APPLICANT_DATA_prompt")
    val submit = getString("sns_data_action_submit")
    return state.copy(title = title, prompt = prompt, submit = submit)
}
