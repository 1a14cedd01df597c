@file:JvmName("ThemeColorHelper")

package com.ixrevan.sns.core.presentation.helper

import android.view.View
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.isNightMode
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme

/** The colour of [element] in the host's theme for [view]'s day or night mode; null when the host set none. */
fun resolveColor(view: View, element: SNSColorElement): Int? {
    val color = (PreferencesHolder.customization?.theme as? CustomizationTheme)?.colors?.get(element.value) ?: return null
    return (if (isNightMode(view.resources.configuration)) color.dark else color.light)
}

/** The same as [resolveColor] for this view. */
fun View.getThemeColor(element: SNSColorElement): Int? = resolveColor(this, element)

/** The same as [resolveColor] for this screen's view. */
fun Fragment.getThemeColor(element: SNSColorElement): Int? = view?.let { resolveColor(it, element) }
