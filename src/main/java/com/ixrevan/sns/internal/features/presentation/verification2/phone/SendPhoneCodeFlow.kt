/*
 * Feeds the collector a StringArgFlow built from the host attempt storage's latestAttemptDelegate
 * and the input's phone number.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.internal.features.presentation.verification2.host.StringArgFlow
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun PhoneVerificationViewModel.emitSendPhoneCodeFlow(
    collector: FlowCollector<Any?>,
    input: Any?
) {
    // A null input and a null phone both take the null branch.
    val phone = (input as PhoneInput?)?.phone
    // Without a phone number a single null is emitted
    val flow: Flow<Any?> = if (phone != null) {
        StringArgFlow((host as VerificationHostViewModel).attemptStorage.latestAttemptDelegate, phone)
    } else {
        flowOf(null)
    }
    // Suspends until the chosen flow completes.
    collector.emitAll(flow)
}
