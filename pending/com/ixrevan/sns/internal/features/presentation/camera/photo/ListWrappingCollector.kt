/*
 * Adapts a downstream collector of any values, so that each emitted EkycOptionIdentifier list
 * arrives wrapped in Chooser.Items.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import kotlinx.coroutines.flow.FlowCollector

internal class ListWrappingCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<List<@JvmSuppressWildcards EkycOptionIdentifier>> {

    override suspend fun emit(value: List<@JvmSuppressWildcards EkycOptionIdentifier>) {
        downstream.emit(Chooser.Items(value))
    }
}
