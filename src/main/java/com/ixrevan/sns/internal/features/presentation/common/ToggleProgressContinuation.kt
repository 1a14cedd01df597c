/*
 * Passes the flag to documentsPicker.showCamera and fires the returned event; a null event means
 * nothing is fired.
 */
package com.ixrevan.sns.internal.features.presentation.common

internal suspend fun ImageDocumentsAwareViewModel.toggleProgress(show: Boolean) {
    val event = this.documentsPicker.showCamera(show)
    if (event != null) {
        fireEvent(event)
    }
}
