package com.ixrevan.sns.core.presentation.base

/** What the user asks of a screen, as the chip screen's view model names it: a [ScreenIntent]. */
typealias ViewIntent = ScreenIntent
