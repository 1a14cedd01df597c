/*
 * Forwards any value, null included, to the entry's channel through a suspending send.
 */
package com.ixrevan.sns.internal.log.cacher

internal suspend fun CacheEntry.sendToChannel(value: Any?) = channel.send(value)
