package com.ixrevan.sns.internal.features.presentation.utils

/** What a tapped agreement link does ([AgreementTextFormatter.resolveLink]): open a URL or show a text. */
abstract class Action
