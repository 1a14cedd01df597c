package com.ixrevan.sns.internal.core.presentation.util

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrevan.sns.internal.features.presentation.sumsubid.ConsentState

/**
 * Keeps the view of the page on show in [content]: a state of another page (kind or title) empties it,
 * inflates the page's views ([onReplaced] first) and binds them fully; a new state of the same page
 * only updates them ([bindUpdate]; without one, binds them fully again).
 */
class BindingCache(private val content: ViewGroup?, private val onReplaced: Runnable) {
    private var page: Any? = null
    private var binding: Any? = null

    fun bind(state: Any, inflater: (LayoutInflater, ViewGroup?) -> Any, bindAll: (Any) -> Any, bindUpdate: ((Any) -> Any)?): Any {
        val newPage = state.javaClass to (state as? ConsentState)?.title?.toString()
        var current = binding
        if (current == null || newPage != page) {
            onReplaced.run()
            content?.removeAllViews()
            current = inflater(LayoutInflater.from(content?.context), content)
            binding = current
            page = newPage
            bindAll(current)
        } else if (bindUpdate == null) {
            bindAll(current)
        }
        bindUpdate?.invoke(current)
        return current
    }
}
