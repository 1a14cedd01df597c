/*
 * Runs documentsPicker's photo picker initialization again from the view model.
 */
package com.ixrevan.sns.internal.features.presentation.common

internal suspend fun ImageDocumentsAwareViewModel.refreshPhotoPicker() {
    this.documentsPicker.initPhotoPicker()
}
