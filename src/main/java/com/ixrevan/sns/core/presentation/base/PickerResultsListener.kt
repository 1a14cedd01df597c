package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties

/** Hears what the capture presenter made of the picked pages. */
interface PickerResultsListener {
    /** The [pages] were picked and decoded ([prepared]: their previews and properties by key). */
    suspend fun onDocumentsPicked(prepared: BitmapsWithProperties, pages: List<DocumentPickerResult>): Any

    /** The picker closed without a page; [currentResultsEmpty] when none was picked before. */
    fun onNothingPicked(currentResultsEmpty: Boolean)

    /** The camera is to open ([retake]: again for a page taken before). */
    fun showCamera(retake: Boolean)
}
