package com.ixrevan.sns.internal.features.presentation.result

import com.ixrevan.sns.internal.core.analytics.Screen

/** How a step ended, as its finish screen shows it. */
enum class SNSFinishResultType { SUBMITTED, FAILED }

/** A step's end: its [type], the finish [screen], the strings' key ([stringsKey]: `sns_{key}_result_...`) and any [payload]. */
data class ResultInfo(
    @JvmField val type: SNSFinishResultType,
    @JvmField val screen: Screen,
    @JvmField val stringsKey: String,
    @JvmField val payload: Map<String, String>?,
)
