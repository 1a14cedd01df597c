package com.ixrevan.sns.internal.features.presentation.verification2.phone

/** The host of the verification step, as the screen for a phone number sees it. */
interface PhoneStepHandler
