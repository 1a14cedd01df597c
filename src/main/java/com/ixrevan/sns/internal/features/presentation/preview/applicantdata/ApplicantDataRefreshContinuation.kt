/*
 * Reloads applicant data with no field errors; initialized stays unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

internal suspend fun ApplicantDataViewModel.refreshContinuation() {
    loadApplicantData(null)
}
