/*
 * Wraps each emitted country item, null included, into an Info together with the fixed title and
 * the optional subtitle, then passes it downstream.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.FlowCollector

internal class CountryMapper(
    private val downstream: FlowCollector<@JvmSuppressWildcards Any?>,
    private val title: CharSequence,
    private val subtitle: CharSequence?
) : FlowCollector<@JvmSuppressWildcards CountryItem?> {

    override suspend fun emit(value: CountryItem?) {
        downstream.emit(Info(title, subtitle, value))
    }

}
