package com.ixrevan.sns.internal.features.presentation.verification2.phone

/** A message shown with the phone field (e.g. why a code could not be sent): [InformationalState]. */
interface MessageState
