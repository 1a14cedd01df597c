package com.ixrevan.sns.core.presentation.helper

import android.widget.TextView
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.theme.SNSTypographyElement
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.isNightMode
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme

/** The colours and metrics of the host's theme, where it sets them. */
object ThemeValueHelper {
    /** The host's theme; null when it gives none. */
    fun currentTheme(): CustomizationTheme? = PreferencesHolder.customization?.theme as? CustomizationTheme

    /** The theme's colour [element] for the night or the day mode; null when it sets none. */
    fun colorOf(theme: CustomizationTheme, element: SNSColorElement, nightMode: Boolean): Int? =
        theme.colors?.get(element.value)?.let { if (nightMode) it.dark else it.light }

    /** The theme's metric [element] in pixels; null when it sets none. */
    fun metricOf(theme: CustomizationTheme, element: SNSMetricElement): Float? =
        (theme.metrics?.get(element.value) as? Number)?.toFloat()
}

/** Gives this text the theme's colour [color] where the theme sets one. */
fun TextView.applyThemeStrict(@Suppress("UNUSED_PARAMETER") typography: SNSTypographyElement, color: SNSColorElement) {
    val theme = ThemeValueHelper.currentTheme() ?: return
    ThemeValueHelper.colorOf(theme, color, isNightMode(resources.configuration))?.let { setTextColor(it) }
}

/** Aligns [view]'s text as the theme's [alignment] (a View.TEXT_ALIGNMENT_* value) says. */
fun applyTextAlignment(view: TextView, alignment: Int) {
    view.textAlignment = alignment
}
