/*
 * Loads instructions for the intent's preset and fires the resulting event, if there is one.
 */
package com.ixrevan.sns.internal.features.presentation.poa

internal class PoaEventEmitter(
    private val viewModel: PoaViewModel,
    private val input: ShowMoreExamplesIntent,
) {

    suspend fun emit() {
        viewModel.buildMoreExamplesEvent(input.preset)?.let { event -> viewModel.fireEvent(event) }
    }
}
