/*
 * Forwards each incoming restriction response downstream as its code string. When the response or
 * its code is null, it forwards "unknown" instead.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class RestrictionCodeMapper(
    private val downstream: FlowCollector<String>,
    viewModel: RestrictionsViewModel,
) : FlowCollector<RestrictionsResponse?> {

    override suspend fun emit(value: RestrictionsResponse?) {
        downstream.emit(value?.code ?: "unknown")
    }
}
