/*
 * Loads eKYC data; the finally block hides progress even if loading throws.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal suspend fun EkycViewModel.loadContinuation() {
    try {
        loadEkyc()
    } finally {
        showProgress(false)
    }
}
