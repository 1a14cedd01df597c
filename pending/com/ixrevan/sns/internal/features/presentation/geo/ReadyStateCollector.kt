/*
 * Wraps every emitted buttons panel, possibly null, in an InfoPage with the constructor's info
 * panel, and passes the page to source.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import kotlinx.coroutines.flow.FlowCollector

internal class ReadyStateCollector(private val source: FlowCollector<InfoPage>, private val mapper: InfoPanel) : FlowCollector<ButtonsPanel?> {
    override suspend fun emit(value: ButtonsPanel?) {
        source.emit(InfoPage(mapper, value))
    }
}
