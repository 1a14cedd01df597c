package com.ixrevan.sns.internal.features.presentation.esign

import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs the view model's initialization step.
internal fun initEsignBlock(viewModel: ESignViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.initEsign()
}
