package com.ixrevan.sns.internal.features.domain.utils

import com.ixrevan.sns.internal.log.LogHolder

/** The log of a document screen and of its capture presenter ("DocCapture" when no tag is given). */
class DocumentUseCase {
    fun d(message: String) = LogHolder.logger.d(TAG, message)

    fun d(tag: String, message: String) = LogHolder.logger.d(tag, message)

    fun e(message: String) = LogHolder.logger.e(TAG, message)

    fun e(tag: String, message: String, throwable: Throwable?) = LogHolder.logger.e(tag, message, throwable)

    fun logDebug(tag: String, message: String) = d(tag, message)

    fun logError(tag: String, message: String) = e(tag, message, null)

    companion object {
        private const val TAG = "DocCapture"

        @JvmStatic
        fun log(logger: DocumentUseCase, tag: String, message: String) = logger.d(tag, message)
    }
}
