package com.ixrevan.sns.internal.features.presentation.verification2.email

/**
 * A message under the email field: [BlockingMessageState] (the address is refused and is not
 * sent) or [InformationalMessageState].
 */
interface EmailInputMessage {
    val message: CharSequence?
}
