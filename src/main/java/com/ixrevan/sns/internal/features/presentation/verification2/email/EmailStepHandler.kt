package com.ixrevan.sns.internal.features.presentation.verification2.email

/** The host of the verification step, as the screen for an email address sees it. */
interface EmailStepHandler
