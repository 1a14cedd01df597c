package com.ixrevan.sns.internal.log

import android.util.Log
import com.ixrevan.sns.internal.log.cacher.SinkRegistry

/**
 * Where the SDK writes its log: [logger] takes every message, [errorLogger] is the route for errors.
 */
object LogHolder {
    @JvmField
    val logger: Logger = Logger()

    @JvmField
    val errorLogger: ErrorLogger = ErrorLogger(logger)

    private val remoteLogger = Logger(toSinks = true)

    /** A logger for the outputs [types]: the remote log ([LoggerType.KIBANA]) also goes to the SDK's log sinks. */
    @JvmStatic
    fun forTypes(types: Collection<LoggerType>): Logger = if (LoggerType.KIBANA in types) remoteLogger else logger
}

/** Where a log message goes: the device's log, or the SDK's remote log as well. */
enum class LoggerType {
    ANDROID,
    KIBANA,
}

/**
 * Writes SDK messages to the Android log.
 */
class Logger(private val toSinks: Boolean = false) {
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
        if (toSinks) SinkRegistry.offer("D", tag, message, throwable)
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
        if (toSinks) SinkRegistry.offer("E", tag, message, throwable)
    }
}

/**
 * Sends errors to [logger].
 */
class ErrorLogger(@JvmField val logger: Logger)
