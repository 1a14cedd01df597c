/*
 * Turns the repository's restrictions Result into a LoadResult. A null response becomes
 * EmptyResult, a non-null response becomes Blocked carrying it, and a failure becomes UpdateFailed
 * with the throwable.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class RestrictionsLoader(
    private val repository: CommonRepository
) {

    suspend fun loadRestrictions(): LoadResult {
        return repository.getRestrictions().fold(
            onSuccess = { response ->
                when {
                    response == null -> EmptyResult
                    else -> Blocked(response)
                }
            },
            onFailure = {
                UpdateFailed(it)
            }
        )
    }
}
