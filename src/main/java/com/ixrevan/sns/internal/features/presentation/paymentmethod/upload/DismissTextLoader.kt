/*
 * Shows the view model's warning bottom sheet with the photo document's error and a dismiss label
 * fetched by getString.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument

internal class DismissTextLoader(
    private val viewModel: PaymentMethodUploadViewModel,
    private val documentState: PhotoDocument,
) {

    suspend fun load() {
        viewModel.showWarningBottomSheet(
            documentState.error,
            viewModel.getString("sns_alert_action_dismiss"),
        )
    }
}
