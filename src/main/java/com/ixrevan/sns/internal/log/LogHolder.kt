package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * Where the SDK writes its log: [logger] takes every message, [errorLogger] is the route for errors.
 */
object LogHolder {
    @JvmField
    val logger: Logger = Logger()

    @JvmField
    val errorLogger: ErrorLogger = ErrorLogger(logger)
}

/**
 * Writes SDK messages to the Android log.
 */
class Logger {
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}

/**
 * Sends errors to [logger].
 */
class ErrorLogger(@JvmField val logger: Logger)
