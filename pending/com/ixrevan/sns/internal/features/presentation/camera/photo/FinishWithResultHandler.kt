/*
 * Finishes with a payload that describes the current selection: its country code, plus either its
 * document type or its ekyc source.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import unnamed.cq2
import unnamed.ig5

internal class FinishWithResultHandler(private val viewModel: PhotoViewModel) {

    suspend operator fun invoke() {
        // Returns without finishing when nothing is selected or when the selection has no
        // identifier.
        val s = viewModel.selected.value ?: return
        val identifier = s.identifier ?: return

        val countryEntry = cq2("result_selected_country", identifier.countryCode())
        // Used as an expression, the when must cover every identifier kind. For example, a
        // DocumentOptionIdentifier produces the entries result_selected_country and
        // result_selected_id_doc_type.
        val typeEntry = when (identifier) {
            is DocumentOptionIdentifier -> cq2(
                "result_selected_id_doc_type",
                identifier.documentType.value
            )
            is EkycOptionIdentifier -> cq2("result_selected_ekyc_source", identifier.source)
        }
        // The result code is left at its default value.
        viewModel.finishWithResult(payload = ig5.a(countryEntry, typeEntry))
    }
}
