/*
 * Runs validation and submission inside the view model's withSubmit wrapper.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

internal suspend fun ApplicantDataViewModel.submitLauncherContinuation() {
    withSubmit { submitContinuation() }
}
