package com.ixrevan.sns.internal.features.domain.utils

import com.ixrevan.sns.internal.log.LogHolder

/** The log of a screen's part, under [tag] (e.g. "SumSubGeo"). */
class LogContext(@JvmField val tag: String) {

    fun debug(message: String) = LogHolder.logger.d(tag, message)

    companion object {
        @JvmStatic
        fun log(logContext: LogContext, message: String) = LogHolder.logger.d(logContext.tag, message)
    }
}
