package com.ixrevan.sns.internal.features.domain.utils

import com.ixrevan.sns.internal.log.LogHolder

/** The log of a screen's part, under [tag] (e.g. "SumSubGeo"). */
class LogContext(@JvmField val tag: String) {

    /** The same log, for a screen that also logs through [log]. */
    constructor(tag: String, @Suppress("UNUSED_PARAMETER") log: DocumentUseCase) : this(tag)

    fun debug(message: String) = LogHolder.logger.d(tag, message)

    fun d(message: String) = debug(message)

    companion object {
        @JvmStatic
        fun log(logContext: LogContext, message: String) = LogHolder.logger.d(logContext.tag, message)
    }
}
