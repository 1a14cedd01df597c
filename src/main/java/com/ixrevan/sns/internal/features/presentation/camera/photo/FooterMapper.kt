/*
 * Turns every upstream value into a Footer for the downstream collector. The header and button
 * text stay fixed, and the button is enabled exactly when the value is non-null.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector

internal class FooterMapper(
    private val downstream: FlowCollector<@JvmSuppressWildcards Any?>,
    private val header: Spanned,
    private val actionText: CharSequence?
) : FlowCollector<@JvmSuppressWildcards Any?> {

    override suspend fun emit(value: Any?) {
        val enabled = value != null
        downstream.emit(Footer(header, ButtonState(actionText, enabled)))
    }
}
