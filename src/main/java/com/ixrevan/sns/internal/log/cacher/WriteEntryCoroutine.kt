/*
 * A suspending shorthand that passes the entry unchanged to the cache entry's own write.
 */
package com.ixrevan.sns.internal.log.cacher

internal suspend fun CacheEntry.writeEntry(entry: Any?) = write(entry)
