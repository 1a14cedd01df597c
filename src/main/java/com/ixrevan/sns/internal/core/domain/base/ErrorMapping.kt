package com.ixrevan.sns.internal.core.domain.base

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

/** [error] as a use case hands it on: the exception of the failed state that [CommonRepository.mapError] makes of it. */
fun Lazy<CommonRepository>.mapError(error: Throwable): Throwable = value.mapError(error).exception ?: error
