package com.ixrevan.sns.internal.features.presentation.verification2.status

/** The host of the verification step, as the screen for the verification's status sees it. */
interface StatusStepHandler
