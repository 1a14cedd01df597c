package com.ixrevan.sns.internal.features.presentation.verification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Points in time (epoch milliseconds) by key, e.g. when a retry is allowed again. */
class TimestampStorage {
    private val values = MutableStateFlow<Map<String, Long>>(emptyMap())

    fun observe(key: String): Flow<Long?> = values.map { it[key] }

    fun put(key: String, value: Long) {
        values.value = values.value + (key to value)
    }
}
