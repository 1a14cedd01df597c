package com.ixrevan.sns.internal.features.presentation.esign

import kotlinx.coroutines.CoroutineScope

// Coroutine block that requests a new OTP code from the view model.
internal fun requestOtpBlock(viewModel: ESignViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.requestOtp(true)
}
