package com.ixrevan.sns.internal.features.presentation.status

/** The banner of the status screen about the reusable identity: its [title] and [text]. */
data class SumsubIdBanner(val title: CharSequence, val text: CharSequence?)
