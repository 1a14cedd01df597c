/*
 * Turns each upstream value, the selected method id or null, into a full SelectorViewState and
 * passes it to the wrapped collector. The screen therefore gets the whole state again on every
 * selection change. Strings come from the repository, and a missing repository or a missing string
 * gives "".
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption
import kotlinx.coroutines.flow.FlowCollector

internal class ItemFilterCollector(
    val collector: FlowCollector<SelectorViewState>,
    val stringsRepository: DynamicRepository?,
    val paymentMethods: List<PaymentMethodOption>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A non-null value that is not a String throws ClassCastException.
        val selected = value as String?

        val title = stringsRepository?.getString("sns_paymentmethods_selector_title") ?: ""
        val sectionHeader = stringsRepository?.getString("sns_paymentmethods_selector_section") ?: ""
        val continueBtn = stringsRepository?.getString("sns_paymentmethods_selector_action_continue") ?: ""
        // Continue becomes enabled as soon as any id is selected.
        val continueEnabled = selected != null

        // One item per payment option. Each is titled with the bank card string and marked
        // selected when the id is "bankCard".
        val items = paymentMethods.map {
            SelectableItem(stringsRepository?.getString("sns_paymentmethods_method_bankCard_title") ?: "", "bankCard" == selected)
        }

        val viewState = SelectorViewState(title, sectionHeader, continueBtn, continueEnabled, ArrayList(items))
        collector.emit(viewState)
    }
}
