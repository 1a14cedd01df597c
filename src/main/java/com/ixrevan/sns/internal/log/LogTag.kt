package com.ixrevan.sns.internal.log

/** The log tag for [owner]: its class's simple name. */
fun logTagOf(owner: Any): String = owner.javaClass.simpleName

/** The log tag of this object: its class's simple name. */
val Any.logTag: String
    get() = logTagOf(this)

/** Logs [message] and [throwable] as an error of [tag]. */
fun logError(tag: String, message: String, throwable: Throwable?) = LogHolder.logger.e(tag, message, throwable)
