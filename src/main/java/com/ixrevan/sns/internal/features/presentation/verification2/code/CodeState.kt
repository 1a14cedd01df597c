package com.ixrevan.sns.internal.features.presentation.verification2.code

/** How the code step went, for the step's host: [CodeSucceeded], [CodeResendRequired], [CodeResent] or [Failed]. */
interface CodeState

/** The code was right: the identifier is verified. */
object CodeSucceeded : CodeState

/** The identifier was refused: a new one (and a new code) is needed. */
object CodeResendRequired : CodeState

/** The code was not accepted; the code screen stays, and a new code may be asked for. */
object CodeResent : CodeState

/** The code screen showed its error for a while (tests and analytics wait for it). */
object CodeErrorShown
