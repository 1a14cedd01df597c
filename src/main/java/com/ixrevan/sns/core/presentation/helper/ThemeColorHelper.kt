@file:JvmName("ThemeColorHelper")

package com.ixrevan.sns.core.presentation.helper

import android.view.View
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.internal.core.common.isNightMode

/** The colour of [element] in the host's theme for [view]'s day or night mode; null when the host set none. */
fun resolveColor(view: View, element: SNSColorElement): Int? =
    ThemeValueHelper.currentTheme()?.let { ThemeValueHelper.colorOf(it, element, isNightMode(view.resources.configuration)) }

/** The same as [resolveColor] for this view. */
fun View.getThemeColor(element: SNSColorElement): Int? = resolveColor(this, element)

/** The same as [resolveColor] for this screen's view. */
fun Fragment.getThemeColor(element: SNSColorElement): Int? = view?.let { resolveColor(it, element) }
