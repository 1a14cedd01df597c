package com.ixrevan.sns.internal.core.common

/** Why a screen is asked to close. */
interface CloseReason

/** The user pressed back. */
object BackPressed : CloseReason

/** The user closed the SDK (the toolbar's close button). */
object UserClose : CloseReason
