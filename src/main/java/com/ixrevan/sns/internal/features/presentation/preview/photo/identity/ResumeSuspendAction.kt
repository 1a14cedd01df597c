/*
 * Resumes capture by calling showCamera(false) on the presenter's capture view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

internal class ResumeSuspendAction(
    private val presenter: IdentityPreviewPresenter
) {
    suspend operator fun invoke() {
        presenter.viewModel.showCamera(false)
    }
}
