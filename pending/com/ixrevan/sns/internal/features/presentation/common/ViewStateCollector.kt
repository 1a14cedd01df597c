/*
 * Suspends while the owner's documentsPicker observes upload completion, upload errors and
 * retakes, each handled through a reference back to the same owner.
 */
package com.ixrevan.sns.internal.features.presentation.common

internal class ViewStateCollector(private val owner: ImageDocumentsAwareViewModel) {

    suspend fun collect() {
        owner.documentsPicker.observe(
            DocumentsUploadCompletedRef(owner),
            DocumentsUploadErrorRef(owner),
            DocumentsRetakeRef(owner)
        )
    }
}
