/*
 * Lets the user pick a payment method for the given document and sends the choice onward.
 * buildOptions turns the applicant config's document set for this document's type into options,
 * and only an enabled bank card yields one. Each time buildViewStateFlow runs, it reports an error
 * through throwError when there are no options and asks the AutoOpenController to auto-open when
 * there is exactly one. It then defaults the selection and wraps it in a SelectableItemsFlow. The
 * selection lives in _selectedTypeState, which is shared by buildViewStateFlow, onItemSelected and
 * onContinueClicked. On resume, the controller either finishes the screen after an earlier open or
 * tries its auto-open.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import androidx.lifecycle.viewModelScope

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.model.common.docSetFor
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.utils.LogContext
import com.ixrevan.sns.internal.features.presentation.paymentmethod.BankCardOption
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption
import com.ixrevan.sns.internal.log.LogHolder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PaymentMethodSelectorViewModel(
    internal val document: Document,
    repository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseScreenViewModel(repository, dynamicRepository, ViewStateFlowConfig(3)) {

    private val logger = LogContext("SNSPaymentMethodSelector")

    /**
     * The selected option key. It stays null until buildViewStateFlow sets a default or the user
     * picks an item, and onContinueClicked does nothing while it is null.
     */
    private val _selectedTypeState = MutableStateFlow<String?>(null)

    override fun getDocumentType(): String = "PAYMENT_METHODS"

    private val analytics = AnalyticsDelegate(Screen.PaymentMethodsSelectorScreen.text)

    /**
     * The finish callback completes the screen with FinishReason.Completed. intent invokes it on
     * resume once the controller reports that it has already opened something.
     */
    private val selectionController = AutoOpenController(
        FireOpenEventReference(this),
        { finish(FinishReason.Completed) },
        logger,
    )

    /**
     * Returns an empty list when the input, its config, the doc set for document.type or its
     * paymentMethods is null. For example, a bankCard entry with enabled false also gives an empty
     * list.
     */
    internal fun buildOptions(viewStateFlowInput: ViewStateFlowInput?): List<PaymentMethodOption> {
        val paymentMethods = viewStateFlowInput
            ?.config
            ?.docSetFor(document.type)
            ?.paymentMethods
            ?: return emptyList()
        return buildList {
            paymentMethods.options?.let { method ->
                method.bankCard?.takeIf { it.enabled }?.let { add(BankCardOption(it.details)) }
            }
        }
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val options = buildOptions(input)
        // Only counts of zero and one get special handling, and any larger count goes straight on
        // to the selection default.
        when {
            options.isEmpty() -> {
                logger.debug("buildViewStateFlow: 0 options → throwError")
                throwError(
                    IllegalStateException("No payment methods available for applicant"),
                    "PAYMENT_METHODS",
                )
            }
            options.size == 1 -> {
                logger.debug("buildViewStateFlow: ${options.size} options → requestAutoOpen")
                selectionController.requestAutoOpen(options.first())
            }
        }

        // The default is set only while nothing is selected, so a user's choice survives rebuilds.
        // The key matches the single kind of option that buildOptions can produce.
        if (_selectedTypeState.value == null && options.firstOrNull() != null) {
            _selectedTypeState.value = "bankCard"
        }

        return SelectableItemsFlow(
            _selectedTypeState,
            input.dynamicRepository,
            options,
        )
    }

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is ResumedIntent -> {
                val controller = selectionController
                // The controller is marked resumed before either branch runs.
                controller.isResumed = true
                // Returning from a screen that was opened from here closes the selector.
                if (controller.wasOpened) {
                    LogHolder.logger.d(controller.logger.tag, "onResumed after open → finishAfterReturn", null)
                    controller.onFinish.invoke()
                    return
                }
                // Not opened yet, so control passes to the controller's tryAutoOpen.
                controller.tryAutoOpen()
            }
            is ItemSelectedIntent -> onItemSelected()
            is ContinueClickedIntent -> onContinueClicked()
        }
    }

    /**
     * Always uses "bankCard" as the key, tracks the tap with that key and then updates the shared
     * selection that the SelectableItemsFlow observes.
     */
    fun onItemSelected() {
        val typeKey = "bankCard"
        logger.debug("onItemSelected, typeKey=$typeKey")
        analytics.trackControl(Control.ListItem, mapOf("selected" to typeKey))
        _selectedTypeState.value = typeKey
    }

    fun onContinueClicked() {
        // With nothing selected, this returns early without tracking or sending anything.
        val typeKey = _selectedTypeState.value ?: return
        logger.debug("onContinueClicked, selected=$typeKey")
        analytics.trackControl(Control.ContinueButton, mapOf("selected" to typeKey))

        // requestViewAction runs in a viewModelScope coroutine, so it is cancelled along with the
        // view model.
        viewModelScope.launch { requestViewAction(ContinueRequest(typeKey)) }
    }

}
