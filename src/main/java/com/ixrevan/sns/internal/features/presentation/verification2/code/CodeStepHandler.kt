package com.ixrevan.sns.internal.features.presentation.verification2.code

/** The host of the verification step, as the screen for the one-time code sees it. */
interface CodeStepHandler
