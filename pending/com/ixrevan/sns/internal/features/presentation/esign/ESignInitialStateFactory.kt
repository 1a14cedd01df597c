/*
 * Assembles the e-sign screen's starting continuation from a new InitialState, the localized
 * continue label, the presenter's pending-agreements check, and an analytics event for the
 * documents screen, with the last flag set to false.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.core.analytics.Screen
import unnamed.ou0

/**
 * Builds the initial state of the e-sign documents screen.
 */
internal class ESignInitialStateFactory(private val presenter: ESignViewModel) {

    suspend fun getInitialState(): UploadDocumentContinuation = UploadDocumentContinuation(
        InitialState(),
        presenter.getString("sns_esign_documents_action_continue"),
        ESignViewModel.hasPendingAgreements(presenter),
        ESignEvent(Screen.ESignDocumentsScreen ?: presenter.screen, ou0.a),
        false
    )
}
