/*
 * Gathers SDK initialization facts into a payload and sends them as a Sdk/Init analytics event.
 * The root status is awaited first, so the event can be delayed by the security check. The
 * remaining values are read synchronously from SNSMobileSDK, SdkState and class availability
 * checks. The map is then copied into the event, which is sent once.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.internal.core.analytics.AnalyticsEvent
import com.ixrevan.sns.internal.core.analytics.Domain
import com.ixrevan.sns.internal.core.analytics.SdkEvent
import com.ixrevan.sns.internal.core.common.SdkState
import com.ixrevan.sns.internal.core.common.isClassAvailable

/**
 * Collects the SDK init parameters and sends the SDK init analytics event.
 */
internal class InitAnalyticsCoroutine(
    private val deviceSecurityChecker: DeviceSecurityChecker,
    private val isDkaEnabled: Boolean
) {

    /**
     * Invokes the analytics initialization process, gathering various analytics parameters.
     */
    suspend operator fun invoke() {
        // On the first call this can suspend for up to 1500 ms and gives false on timeout. Later
        // calls reuse a cached result.
        val isRooted = deviceSecurityChecker.isRootedWithDelay()

        val params = mutableMapOf<String, Any?>().apply {
            // Basic security and feature availability
            put("isDKAEnabled", isDkaEnabled)
            put("isRooted", isRooted)
            // Each flag holds the result of isClassAvailable for the named BuildConfig class of an
            // optional module.
            put("isVideoIdentAvailable", isClassAvailable("com.ixrevan.sns.videoident.BuildConfig"))
            put("isEidAvailable", isClassAvailable("com.ixrevan.sns.eid.BuildConfig"))
            put("isNFCAvailable", isClassAvailable("com.ixrevan.sns.nfc.BuildConfig"))
            put("isDynamicFeatureAvailable", isClassAvailable("com.ixrevan.sns.dynamicfeature.BuildConfig"))
            put("isFishermanAvailable", isClassAvailable("com.ixrevan.sns.fisherman.BuildConfig"))

            // theme customization & strings params
            val sns = SNSMobileSDK
            put("isXmlThemeUsed", sns.xmlThemeUsed)
            // Records the Kotlin standard library version present at run time, not a setting of
            // the SDK.
            put("kotlinVersion", KotlinVersion.CURRENT.toString())
            // The key is left out entirely when there is no configuration, no strings, or an empty
            // key set, so it never holds an empty list.
            SdkState.getConf()?.strings?.keys?.toList()?.takeUnless { it.isEmpty() }?.let { strings ->
                put("localStrings", strings)
            }
            // Like localStrings, this key is omitted rather than set to null when no customization
            // source exists.
            sns.customizationSource?.let {
                put("sdkCustomizationSource", it.type)
            }
        }

        val event = AnalyticsEvent()
        event.path.add(Domain.Sdk)
        event.path.add(SdkEvent.Init)
        // toMap gives the event its own read-only copy of the collected parameters.
        event.payload = params.toMap()
        event.send(false)
    }
}
