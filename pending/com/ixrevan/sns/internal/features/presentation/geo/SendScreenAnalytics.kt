/*
 * Reports a screen view to the view model's analytics, tagged with the document type and the
 * permission handler's analytics payload.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.internal.core.analytics.Screen

internal class SendScreenAnalytics(
    private val viewModel: GeoViewModel
) {

    suspend fun track(screen: Screen) {
        viewModel.run {
            analytics.trackScreen(
                screen,
                document.type.value,
                permissionsHandler.analyticsPayload()
            )
        }
    }
}
