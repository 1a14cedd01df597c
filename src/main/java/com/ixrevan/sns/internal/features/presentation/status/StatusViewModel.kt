package com.ixrevan.sns.internal.features.presentation.status

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.SuccessClose
import com.ixrevan.sns.internal.core.common.toSpanned
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.status.model.SumsubIdBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** What the status screen shows: the review status's [title] and [text], the [bannerState] and the close button. */
data class StatusState(
    val reviewStatus: String?,
    val title: CharSequence?,
    val text: CharSequence?,
    val bannerState: SumsubIdBannerState,
    val closeButton: CharSequence?,
) : UiState()

/**
 * The applicant's review status once no step is left ("pending": under review, "completed":
 * reviewed), from the strings of that status, with the banner when the configuration's strings give
 * one; Close ends the SDK.
 */
internal class StatusViewModel(
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val strings = input.dynamicRepository
        val status = input.applicant?.reviewStatus
        val bannerTitle = strings?.getString("sns_status_idBanner_title")
        val banner = bannerTitle?.let { SumsubIdBanner(it, strings.getString("sns_status_idBanner_text")) }
        return flowOf(
            StatusState(
                status,
                strings?.getString("sns_status_${status}_title"),
                strings?.getString("sns_status_${status}_text")?.let { toSpanned(it, null) },
                SumsubIdBannerState(banner, false),
                strings?.getString("sns_status_action_close"),
            )
        )
    }

    fun close() {
        finish(SuccessClose(SNSCompletionResult.SuccessTermination))
    }
}
