package com.ixrevan.sns.core

import android.content.Context
import android.content.Intent
import com.ixrevan.sns.core.data.model.SNSEvent
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.internal.core.data.network.NetworkModule
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.log.LogHolder
import java.util.Locale

/**
 * The SDK's entry point. The host builds it with [Builder] (access token, locale, debug, settings,
 * handlers) and launches it; the SDK's code reads the launch's values from here while it runs, and
 * [shutdown] clears them when it ends.
 */
object SNSMobileSDK {

    /** The applicant's access token, sent with every backend call. */
    @JvmStatic
    @Volatile
    var accessToken: String? = null
        internal set

    @JvmStatic
    var locale: Locale = Locale.getDefault()
        internal set

    @JvmStatic
    var isDebug: Boolean = false
        internal set

    /** The host's settings, by name, as the launch gave them. */
    @JvmStatic
    var settings: Map<String, String> = emptyMap()
        internal set

    @JvmStatic
    var completeHandler: SNSCompleteHandler? = null
        internal set

    @JvmStatic
    var stateChangedHandler: SNSStateChangedHandler? = null
        internal set

    @JvmStatic
    var eventHandler: SNSEventHandler? = null
        internal set

    /** The SDK's current state; each change is reported to [stateChangedHandler]. */
    @JvmStatic
    var state: SNSSDKState = SNSSDKState.Ready
        internal set(value) {
            val prev = field
            field = value
            if (prev != value) {
                try {
                    stateChangedHandler?.onStateChanged(value, prev)
                } catch (e: Exception) {
                    LogHolder.logger.e(TAG, e.message.orEmpty(), e)
                }
            }
        }

    /** Whether an SDK session is running (between launch and shutdown). */
    @JvmStatic
    val isLaunched: Boolean
        get() = ServiceLocator.component != null

    /** Set by the running SDK screen host: closes it as the user would. */
    @Volatile
    internal var dismissAction: (() -> Unit)? = null

    private const val TAG = "SNSMobileSDK"

    /** Closes the running SDK; its completion result goes to [completeHandler]. */
    @JvmStatic
    fun dismiss() {
        dismissAction?.invoke()
    }

    /** Reports [event] to the host's [eventHandler]. */
    internal fun reportEvent(event: SNSEvent) {
        try {
            eventHandler?.onEvent(event)
        } catch (e: Exception) {
            LogHolder.logger.e(TAG, e.message.orEmpty(), e)
        }
    }

    /** Ends the session: forgets the token, the handlers and the service locator. */
    @JvmStatic
    fun shutdown() {
        LogHolder.logger.d(TAG, "Shutting down the SDK")
        dismissAction = null
        completeHandler = null
        stateChangedHandler = null
        eventHandler = null
        accessToken = null
        settings = emptyMap()
        ServiceLocator.component = null
        state = SNSSDKState.Ready
    }

    /** Sets up a launch of the SDK from the host's [context]. */
    class Builder(private val context: Context) {
        private var accessToken: String? = null
        private var locale: Locale = Locale.getDefault()
        private var debug = false
        private var settings: Map<String, String> = emptyMap()
        private var completeHandler: SNSCompleteHandler? = null
        private var stateChangedHandler: SNSStateChangedHandler? = null
        private var eventHandler: SNSEventHandler? = null

        fun withAccessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun withLocale(locale: Locale): Builder = apply { this.locale = locale }

        fun withDebug(debug: Boolean): Builder = apply { this.debug = debug }

        fun withSettings(settings: Map<String, String>): Builder = apply { this.settings = settings.toMap() }

        fun withCompleteHandler(handler: SNSCompleteHandler?): Builder = apply { this.completeHandler = handler }

        fun withStateChangedHandler(handler: SNSStateChangedHandler?): Builder = apply { this.stateChangedHandler = handler }

        fun withEventHandler(handler: SNSEventHandler?): Builder = apply { this.eventHandler = handler }

        /** Checks the launch's values; a blank token or a missing backend address is refused here. */
        fun build(): SDK {
            val token = accessToken
            require(!token.isNullOrBlank()) { "An access token is required" }
            val baseUrl = NetworkModule.baseUrl()
            return SDK(context, token, baseUrl, locale, debug, settings, completeHandler, stateChangedHandler, eventHandler)
        }
    }

    /** A built launch: [launch] opens the SDK's activity. */
    class SDK internal constructor(
        private val context: Context,
        private val accessToken: String,
        private val baseUrl: String,
        private val locale: Locale,
        private val debug: Boolean,
        private val settings: Map<String, String>,
        private val completeHandler: SNSCompleteHandler?,
        private val stateChangedHandler: SNSStateChangedHandler?,
        private val eventHandler: SNSEventHandler?,
    ) {
        fun launch() {
            check(!isLaunched) { "The SDK is already running" }
            SNSMobileSDK.accessToken = accessToken
            SNSMobileSDK.locale = locale
            SNSMobileSDK.isDebug = debug
            SNSMobileSDK.settings = settings
            SNSMobileSDK.completeHandler = completeHandler
            SNSMobileSDK.stateChangedHandler = stateChangedHandler
            SNSMobileSDK.eventHandler = eventHandler
            ServiceLocator.component = DomainComponent(context.applicationContext, NetworkModule(baseUrl, { SNSMobileSDK.isDebug }) { SNSMobileSDK.accessToken })
            LogHolder.logger.d(TAG, "Launching the SDK against $baseUrl")
            val intent = Intent(context, SNSAppActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
