package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiState

/** What the geo screen shows: an info page ([InfoPage]) or the address form ([ConfirmAddressForm]). */
abstract class PageState : UiState()

/** What a geo screen's button asks of its view model. */
interface ButtonIntent : ScreenIntent

/** An outcome of the geo step's work ([ConfirmationRequired], [ViolationsFound], [FatalState]). */
interface GeoEvent

/** The address to confirm ([AddressConfirmation]). */
interface Confirmation

/** A location outcome ([LocationAcquired]). */
interface LocationEvent
