/*
 * Maps each geo step to the analytics screen it stands for and forwards it: the address
 * confirmation step counts as the form screen, and every other step as the general
 * proof-of-address screen.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.internal.core.analytics.Screen
import kotlinx.coroutines.flow.FlowCollector

internal class ProofOfAddressScreenMapper(private val source: FlowCollector<Screen>, viewModel: GeoViewModel) : FlowCollector<GeoStep> {
    override suspend fun emit(value: GeoStep) {
        val checkScreen = when (value) {
            is AddressConfirmation -> Screen.ProofOfAddressFormScreen
            else                   -> Screen.ProofOfAddressScreen
        }
        source.emit(checkScreen)
    }
}
