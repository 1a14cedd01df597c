package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.io.IOException

/** The text that tells the user what went wrong: the backend's description, or the strings' network error. */
object ErrorMessageResolver {
    fun resolve(exception: Throwable, strings: DynamicRepository): CharSequence? = when (exception) {
        is ApiException -> exception.description ?: exception.message
        is IOException -> strings.getString("sns_oops_network_html")
        else -> exception.message
    }
}
