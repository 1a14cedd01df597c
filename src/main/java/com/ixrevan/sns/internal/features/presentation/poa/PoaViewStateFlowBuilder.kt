/*
 * Builds the view-state stream for a step. It first requires strings and config to be present. For
 * DOC_UPLOAD it combines the upload state, the documents and the uploading flag through
 * UploadStateCombiner, and emits a new state whenever any of them changes.
 */
package com.ixrevan.sns.internal.features.presentation.poa

import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
internal class PoaViewStateFlowBuilder(
    private val input: ViewStateFlowInput,
    private val viewModel: PoaViewModel,
) {

    suspend fun invoke(collector: FlowCollector<ViewState>, step: Step) {
        when {
            // If either is missing, the message is logged and error throws IllegalStateException,
            // which fails the flow.
            input.dynamicRepository == null || input.config == null -> {
                DocumentUseCase.log(viewModel.logger, "SNSPoaViewModelV2", "buildViewStateFlow: no strings or config")
                error("No strings or config")
            }
        }
        when (step) {
            // emitAll suspends until the combined flow completes.
            Step.DOC_UPLOAD -> collector.emitAll(
                combine(
                    viewModel.viewState,
                    viewModel.documentsState,
                    viewModel.uploadingState,
                    UploadStateCombiner(input, viewModel, null) as suspend (PoaStatus?, List<PhotoDocument>?, Boolean) -> DocUploadViewState,
                )
            )
        }
    }
}
