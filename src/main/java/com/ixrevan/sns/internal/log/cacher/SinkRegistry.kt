package com.ixrevan.sns.internal.log.cacher

import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's log sinks: each remote-log entry is offered to every one of them. */
object SinkRegistry {
    @JvmField
    val sinks = CopyOnWriteArrayList<Any>()

    /** Queues the entry in each [CacheEntry] sink; it is written when the sinks are flushed. */
    fun offer(level: String, tag: String, message: String, throwable: Throwable?) {
        val entry = "$level/$tag: $message" + (throwable?.let { " (${it.javaClass.name}: ${it.message})" } ?: "")
        sinks.forEach { (it as? CacheEntry)?.channel?.trySend(entry) }
    }
}
