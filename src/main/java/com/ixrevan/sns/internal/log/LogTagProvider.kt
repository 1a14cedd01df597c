package com.ixrevan.sns.internal.log

/** A log line's tag for an object: its class's simple name. */
object LogTagProvider {
    @JvmStatic
    fun tagOf(owner: Any): String = owner.javaClass.simpleName
}
