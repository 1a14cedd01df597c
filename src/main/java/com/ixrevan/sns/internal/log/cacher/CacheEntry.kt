package com.ixrevan.sns.internal.log.cacher

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel

/**
 * A log sink that keeps the SDK's remote-log entries in [directory]: entries wait in [channel] and
 * are appended to [directory]'s log file, one a line, when the sink processes its directory.
 */
class CacheEntry(
    @JvmField val directory: File,
    @JvmField val context: CoroutineContext = Dispatchers.IO,
) {
    @JvmField
    val channel = Channel<Any?>(Channel.UNLIMITED)

    /** The file that the entries are written to. */
    val file: File
        get() = File(directory, "sdk.log")

    suspend fun write(entry: Any?) {
        directory.mkdirs()
        file.appendText("$entry\n")
    }

    /** Writes the entries waiting in [channel]. */
    suspend fun processDir() {
        while (true) {
            val entry = channel.tryReceive()
            if (!entry.isSuccess) return
            writeEntry(entry.getOrNull())
        }
    }
}
