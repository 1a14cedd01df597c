package com.ixrevan.sns.internal.core.domain

import android.content.Context
import android.text.Html
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions

/**
 * What the screens build their texts with besides the strings: the application's context and the
 * [environment]'s handler of the configuration's HTML tags (none: Android's own tags only).
 */
open class DomainDependencies(context: Context?) : DocumentsRepositoryExtensions(context) {
    @JvmField
    val environment = Environment(null)

    class Environment(@JvmField val tagHandler: Html.TagHandler?) {
        /** The backend's base URL (`sns.api.url`), against which the configuration's relative links go. */
        val apiBaseUrl: String?
            get() = System.getProperty(com.ixrevan.sns.internal.core.data.network.NetworkModule.BASE_URL_PROPERTY)
    }
}
