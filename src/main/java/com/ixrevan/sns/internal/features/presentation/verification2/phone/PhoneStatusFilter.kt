/*
 * Passes a HostState to the delegate only when its identifier equals the identifier of the form
 * currently held in host.phoneNumber.phoneInput, so states meant for other forms are dropped.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneStatusFilter(
    private val delegate: FlowCollector<HostState>,
    private val host: PhoneVerificationViewModel
) : FlowCollector<HostState> {

    override suspend fun emit(value: HostState) {
        val activeForm: PhoneInput? = host.phoneNumber.phoneInput.value as PhoneInput?
        var currentIdentifier: String? = null
        if (activeForm != null) {
            currentIdentifier = activeForm.phone
        }

        // With no active form, currentIdentifier is null, so only states whose identifier is also
        // null get through.
        if (currentIdentifier == value.identifier) {
            delegate.emit(value)
        }
    }
}
