/*
 * Loads the status once via the view model's use case, stores its approval on the view model and
 * presenter, then emits it downstream.
 */
package com.ixrevan.sns.internal.features.presentation.poa

import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import kotlinx.coroutines.flow.FlowCollector

internal class PoaStatusCollector(private val owner: PoaViewModel, private val screen: DocumentCapturePresenter) {
   suspend operator fun invoke(collector: FlowCollector<PoaStatus?>) {
      val viewModel: PoaViewModel = owner;
      // A failed load yields null; approval then counts as false and null is still emitted.
      val poaStatus: PoaStatus? = viewModel.poaUseCase.loadDocumentData().getOrNull();
      var approved: Boolean;
      if (poaStatus != null) {
         approved = poaStatus.approved == true;
      } else {
         approved = false;
      }

      viewModel.poaApproved = approved;
      screen.acceptMultiplePages = viewModel.poaApproved;
      collector.emit(poaStatus);
   }
}
