/*
 * Reloads documents by running the same photo picker initialization as refreshPhotoPicker.
 */
package com.ixrevan.sns.internal.features.presentation.common

internal suspend fun ImageDocumentsAwareViewModel.reloadDocuments() {
    documentsPicker.initPhotoPicker()
}
