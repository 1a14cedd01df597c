package com.ixrevan.sns.internal.features.data.model.common

/** An error as the SDK reports it: the exception behind it. */
data class ErrorDetails(@JvmField val exception: Throwable)

/** An error answer of the SDK's backend: `{"code","errorName","description"}`. */
data class ApiError(
    @JvmField val code: Int,
    @JvmField val errorName: String?,
    @JvmField val description: String?,
)
