/*
 * Logs one info message, tagged by the view model, each time it is invoked; it builds no state.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTagOf

internal class BuildViewStateFlow(private val viewModel: PhotoViewModel) {

    suspend operator fun invoke() {
        LogHolder.logger.i(logTagOf(viewModel), "buildViewStateFlow")
    }
}
