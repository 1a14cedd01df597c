/*
 * Drives the restrictions screen from one state flow holding the current restrictions response,
 * seeded from the constructor. The base class's view state flow is built from that same state
 * flow, while init separately reports each distinct emitted value to analytics. Button intents
 * either reload restrictions on the IO dispatcher or finish as a successful termination, and both
 * are tracked as clicks with the current restriction code. resolveMessage turns a key pattern and
 * code into HTML-parsed text.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackClick
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.CloseRequest
import com.ixrevan.sns.internal.core.common.SuccessClose
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.parseHtml
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.findStringResource
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.main.MainViewModel
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.LoggerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

internal class RestrictionsViewModel(
    restrictions: RestrictionsResponse?,
    private val appConfig: DomainDependencies,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val loader: RestrictionsLoader,
    private val navigator: MainViewModel,
    private val analytics: RestrictionsAnalytics,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    /**
     * Only a Blocked reload result writes this. StateFlow ignores a write equal to the current
     * value, so an identical reloaded response emits nothing.
     */
    private val stateFlow = MutableStateFlow(restrictions)

    init {
        // Collected for the view model's whole lifetime in viewModelScope. distinctUntilChanged
        // stops equal consecutive values from being reported twice in a row.
        FilteringFlow(stateFlow, this).distinctUntilChanged().collectIn(viewModelScope) { code ->
            analytics.onRestrictionShown(code)
        }
    }

    override fun buildViewStateFlow(config: ViewStateFlowInput): Flow<RestrictionsBaseState> {
        return MappingFlow(stateFlow, config, this) as Flow<RestrictionsBaseState>
    }

    override fun onFinishCalled(reason: CloseReason): Boolean {
        return when (reason) {
            // Back behaves like the close button: it finishes as a successful termination and
            // returns false. Every other reason goes to the base class.
            BackPressed -> {
                finish(SuccessClose(SNSCompletionResult.SuccessTermination))
                false
            }
            else -> super.onFinishCalled(reason)
        }
    }

    /**
     * Matches the fragment's idDocSetType and the "Status" passed to throwError when a reload
     * fails.
     */
    override fun getDocumentType(): String = "Status"

    override fun intent(action: ScreenIntent) {
        when (action) {
            is ButtonAction -> when (action) {
                ReloadAction -> {
                    // Progress is shown before the launch and hidden in finally, so it clears even
                    // when loading or result handling throws.
                    showProgress(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            when (val result = loader.loadRestrictions()) {
                                // With no restriction left, this screen closes with
                                // CloseRequest(false), and then navigator.proceed() is called.
                                EmptyResult -> {
                                    finish(CloseRequest(false))
                                    navigator.proceed()
                                }
                                is Blocked -> {
                                    // The new value reaches both the view state flow and the
                                    // analytics flow, unless it equals the current one.
                                    stateFlow.value = result.restriction
                                }
                                is UpdateFailed -> throwError(result.throwable, "Status")
                                else -> Unit
                            }.exhaustive
                        } finally {
                            showProgress(false)
                        }
                    }

                    // Read without waiting for the launched reload, so it normally reflects the
                    // restriction shown when the button was pressed.
                    val restrictionCode = stateFlow.value?.code ?: "unknown"
                    val screen = Screen.RestrictionsScreen
                    trackClick(
                        AnalyticsDelegate(screen.text),
                        screen,
                        analytics.idDocSetType,
                        Control.RetryButton,
                        mapOf("restrictionCode" to restrictionCode),
                        0
                    )
                }
                CloseAction -> {
                    finish(SuccessClose(SNSCompletionResult.SuccessTermination))
                    // Read after finish from the same state flow; as in the reload branch, null
                    // falls back to "unknown".
                    val restrictionCode = stateFlow.value?.code ?: "unknown"
                    val screen = Screen.RestrictionsScreen
                    trackClick(
                        AnalyticsDelegate(screen.text),
                        screen,
                        analytics.idDocSetType,
                        Control.CloseButton,
                        mapOf("restrictionCode" to restrictionCode),
                        0
                    )
                }
            }.exhaustive
            else -> super.intent(action)
        }
    }

    fun resolveMessage(
        config: DocumentSourceSelection,
        pattern: String,
        arg: String
    ): CharSequence {
        // Example: the pattern "restrictions.%s.title" with arg "vpn" gives the key
        // restrictions.vpn.title.
        val resourceName = pattern.format(arg)
        val resource = findStringResource(resourceName, config.strings)
        // A missing key is only logged to the KIBANA logger, not thrown, and the caller then gets
        // empty text.
        if (resource == null) {
            LogHolder.forTypes(listOf(LoggerType.KIBANA))
                .e(TAG, "String resource $resourceName for restrictionCode $arg is not found")
        }
        // A found string is parsed as HTML with the tag handler from the injected environment.
        return resource
            ?.let { parseHtml(it, appConfig.environment.tagHandler) }
            ?: ""
    }

    private companion object {
        const val TAG = "SNSRestrictionsViewModel"
    }
}
