/*
 * Wraps a collector of Any so each emitted Boolean is forwarded to the delegate as
 * BooleanTrueEvent or BooleanFalseEvent.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanEventMapper(private val delegate: FlowCollector<Any>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delegate.emit(if (value) BooleanTrueEvent else BooleanFalseEvent)
    }
}
