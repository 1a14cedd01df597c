/*
 * Wraps one SessionProgress so that invoking it later emits that value into the
 * ExposureCalibrator's resultChannel.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.prooface.SessionProgress

internal class SessionProgressLambda(
    private val manager: ExposureCalibrator,
    private val segment: SessionProgress
) {

    suspend operator fun invoke() = manager.resultChannel.emit(segment)
}
