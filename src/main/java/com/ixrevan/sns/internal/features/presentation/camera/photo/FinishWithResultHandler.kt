/*
 * Finishes with a payload that describes the current selection: its country code, plus either its
 * document type or its ekyc source.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.app.Activity
import androidx.core.os.bundleOf

internal class FinishWithResultHandler(private val viewModel: PhotoViewModel) {

    suspend operator fun invoke() {
        // Returns without finishing when nothing is selected or when the selection has no
        // identifier.
        val s = viewModel.selected.value ?: return
        val identifier = s.identifier ?: return

        val countryEntry = Pair("result_selected_country", identifier.countryCode())
        // Used as an expression, the when covers both identifier kinds (no other finishes). For example, a
        // DocumentOptionIdentifier produces the entries result_selected_country and
        // result_selected_id_doc_type.
        val typeEntry = when (identifier) {
            is DocumentOptionIdentifier -> Pair(
                "result_selected_id_doc_type",
                identifier.identityType.value
            )
            is EkycOptionIdentifier -> Pair("result_selected_ekyc_source", identifier.sourceId)
            else -> return
        }
        viewModel.finishWithResult(Activity.RESULT_OK, bundleOf(countryEntry, typeEntry))
    }
}
