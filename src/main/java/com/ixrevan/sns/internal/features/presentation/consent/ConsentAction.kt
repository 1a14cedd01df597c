package com.ixrevan.sns.internal.features.presentation.consent

import com.ixrevan.sns.core.presentation.base.UiAction

/** What the user does on the agreement screen: picks a country, taps a terms link, accepts. */
abstract class ConsentAction : UiAction

/** The user pressed Continue: the agreement is accepted. */
object OnAcceptClicked : ConsentAction()
