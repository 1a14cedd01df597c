/*
 * Loads applicant data with no field errors, then marks initialized.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

internal suspend fun ApplicantDataViewModel.loadContinuation() {
    loadApplicantData(null)
    setInitialized(true)
}
