package com.ixrevan.sns.internal.features.presentation.error

import com.ixrevan.sns.internal.features.data.model.common.ApiError

/** How an error was dealt with: its [getError] acted on, cancelled or swallowed. */
interface ErrorState {
    fun getError(): ApiError
}
