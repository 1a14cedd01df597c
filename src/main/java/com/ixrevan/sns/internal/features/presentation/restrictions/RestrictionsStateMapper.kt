/*
 * Builds the screen's Normal state from a restrictions response and emits it to the upstream
 * collector. Title and subtitle are resolved through the view model from keys built on the
 * response code. The icon is chosen by code, and the button depends on whether reload is
 * available. A null response emits nothing; so do missing strings or config, which report an error
 * through the view model instead.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class RestrictionsStateMapper(
    private val upstream: FlowCollector<RestrictionsBaseState>,
    private val restrictionsOwner: ViewStateFlowInput,
    private val viewModel: RestrictionsViewModel,
) : FlowCollector<RestrictionsResponse?>
{

    override suspend fun emit(value: RestrictionsResponse?) {
        val current = value?.run {
            val strings = restrictionsOwner.dynamicRepository
            if (strings == null) {
                // Reports the error and yields null, so nothing is emitted and the config check
                // below is skipped.
                viewModel.throwError(IllegalStateException("No strings provided"), viewModel.getDocumentType())
                return@run null
            }
            val appConfig = restrictionsOwner.config
            if (appConfig == null) {
                viewModel.throwError(IllegalStateException("No config provided"), viewModel.getDocumentType())
                return@run null
            }
            // Example: code "vpn" resolves the keys restrictions.vpn.title and
            // restrictions.vpn.subtitle and picks the VPN icon; "country" and any other code get
            // the DEFAULT icon.
            val viewState = Normal(
                viewModel.resolveMessage(
                    config = appConfig,
                    pattern = "restrictions.%s.title",
                    arg = code ?: ""
                ),
                viewModel.resolveMessage(
                    config = appConfig,
                    pattern = "restrictions.%s.subtitle",
                    arg = code ?: ""
                ),
                when (code) {
                    "vpn" -> SNSIconHandler.SNSRestrictionsIcons.VPN
                    "country" -> SNSIconHandler.SNSRestrictionsIcons.DEFAULT
                    else -> SNSIconHandler.SNSRestrictionsIcons.DEFAULT
                },
                when (reloadAvailable == true) {
                    // A null reloadAvailable counts as false and selects the close button; a
                    // missing label string becomes empty text.
                    true -> ButtonSpec(strings.getString("sns_restrictions_action_reload").orEmpty(), ReloadAction)
                    else -> ButtonSpec(strings.getString("sns_restrictions_action_close").orEmpty(), CloseAction)
                }
            )
            viewState
        }
        current?.run {
            upstream.emit(this)
        }
    }
}
