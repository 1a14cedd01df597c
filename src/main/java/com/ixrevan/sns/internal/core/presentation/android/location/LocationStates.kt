package com.ixrevan.sns.internal.core.presentation.android.location

/** What an attempt to get a location fix gave ([Acquired]). */
interface LocationResult

/** Whether a location fix is wanted ([AcquireLocation]). */
interface AcquireState
