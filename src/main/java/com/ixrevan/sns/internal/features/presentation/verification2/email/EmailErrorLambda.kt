/*
 * Sets the view model's error to a blocking message with the invalid-email text, or to null when
 * the string lookup returns null.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import kotlinx.coroutines.CoroutineScope

internal class EmailErrorLambda(private val viewModel: EmailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageFlow.value = viewModel.getString("sns_confirmation_contact_email_isNotValid")?.let {
            BlockingMessageState(it)
        }
    }
}
