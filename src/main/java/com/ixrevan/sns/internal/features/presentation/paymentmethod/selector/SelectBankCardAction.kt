/*
 * Looks up the option matching methodId in the view model's current data and fires
 * BankCardSelectedEvent with that option's photo count. If there is no match, nothing happens.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.internal.features.presentation.paymentmethod.BankCardOption
import kotlinx.coroutines.flow.first

internal class SelectBankCardAction(
    private val viewModelRef: PaymentMethodSelectorViewModel,
    private val methodId: String?,
) {

    suspend fun invoke() {
        with(viewModelRef) {
            // Options are rebuilt from current data on each call, never cached.
            val options = buildOptions(dataFlow.first())
            // The predicate reads only methodId: "bankCard" takes the first option, and any other
            // id, or null, yields null.
            val targetOption = options.firstOrNull {
                "bankCard" == methodId
            }
            if (targetOption == null) {
                return
            }
            // Only a BankCardOption fires an event; any other option type does nothing.
            when (targetOption) {
                is BankCardOption -> {
                    fireEvent(
                        BankCardSelectedEvent(
                            photosAmount = targetOption.photosAmount
                        ),
                    )
                }
            }
        }
    }
}
