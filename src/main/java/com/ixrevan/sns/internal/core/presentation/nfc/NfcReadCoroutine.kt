/*
 * Performs one document read over an IsoDep connection and records the outcome in the shared
 * NfcReadState. While reading, progress values go into readProgress; afterwards an NfcScan
 * analytics event marked Completed or Failed is sent and readingStep is set. A failure whose cause
 * is an SNSException is handed to state.onResult and the step goes back to IDLE, while any other
 * error leaves it at ERROR.
 */
package com.ixrevan.sns.internal.core.presentation.nfc

import android.nfc.tech.IsoDep
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.PrimaryAction
import com.ixrevan.sns.internal.core.analytics.PrimaryActionState
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadFailed
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadError
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadRejected
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadSuccess

class NfcReadCoroutine(
    val state: NfcReadState,
    val isoDep: IsoDep
) {

    suspend fun run() {
        // Each progress callback overwrites readProgress, so only the latest value is kept.
        val result = state.mrtdInfo.read(isoDep) { state.readProgress = it }
        when (result) {
            MrtdReadSuccess -> {
                val event = AnalyticsEventBuilder().action(PrimaryAction.NfcScan)
                event.states.add(PrimaryActionState.Completed)
                // listOfNotNull drops the sessionId pair when sessionId is null, leaving a
                // two-entry map.
                event.params = listOfNotNull(
                    "numberOfAttempts" to state.attemptNumber,
                    "reader" to state.documentKind,
                    state.sessionId?.let { "sessionId" to it }
                ).toMap()
                event.send(false)

                state.readingStep = `NfcReadController$ReadingStep`.SUCCESS
            }
            is MrtdReadError -> {
                val errorMessage = result.message
                val event = AnalyticsEventBuilder().action(PrimaryAction.NfcScan)
                event.states.add(PrimaryActionState.Failed)
                event.params = listOfNotNull(
                    "attempt" to state.attemptNumber,
                    "error" to errorMessage,
                    "reader" to state.documentKind,
                    state.sessionId?.let { "sessionId" to it }
                ).toMap()
                event.send(false)

                state.hasFailedAttempts = true
                // Reset to false by any later non-rejected error, so it reflects only the most
                // recent failure.
                state.isLastErrorRejected = result is MrtdReadRejected
                val cause = (result as? MrtdReadFailed)?.cause
                state.readingStep = if (result is MrtdReadFailed && cause is SNSException) {
                    state.onResult(cause)
                    `NfcReadController$ReadingStep`.IDLE
                } else {
                    `NfcReadController$ReadingStep`.ERROR
                }
            }
        }
    }
}
