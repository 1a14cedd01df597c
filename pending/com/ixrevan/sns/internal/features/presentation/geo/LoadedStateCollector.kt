/*
 * Turns each optional buttons panel into an InfoPage that pairs it with the fixed info panel, then
 * forwards that page downstream.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import kotlinx.coroutines.flow.FlowCollector

internal class LoadedStateCollector(private val source: FlowCollector<InfoPage>, private val mapper: InfoPanel) : FlowCollector<ButtonsPanel?> {
    override suspend fun emit(value: ButtonsPanel?) {
        source.emit(InfoPage(mapper, value))
    }
}
