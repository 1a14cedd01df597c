/*
 * Passes a picker result to documentsPicker. A non-null composite result goes to onPickerResults,
 * and the single result is then ignored. Otherwise the single result, possibly null, goes to
 * onPickerResult.
 */
package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.CompositeDocumentPickerResult

internal suspend fun ImageDocumentsAwareViewModel.handleDocumentSelection(
    docs: CompositeDocumentPickerResult?,
    egResult: DocumentPickerResult?
) {
    if (docs != null) {
        documentsPicker.onPickerResults(docs)
    } else {
        documentsPicker.onPickerResult(egResult)
    }
}
