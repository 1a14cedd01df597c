package com.ixrevan.sns.internal.log.cacher

import com.ixrevan.sns.internal.log.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs every registered sink in its own context; a failing sink is logged and the rest still run.
internal suspend fun CoroutineScope.processDirSink() {
    SinkRegistry.sinks.forEach { sink ->
        runCatching {
            // A sink that is not a CacheEntry fails this cast and is logged and skipped.
            val entry = sink as CacheEntry
            withContext(entry.context) { entry.processDir() }
        }.onFailure { logError("SinkWrapper", "Failed to processDir using $sink", it) }
    }
}
