package com.ixrevan.sns.internal.core.presentation.theme

import com.ixrevan.sns.core.theme.SNSCustomizationTheme

/** A theme from the host's customization: colours and metrics by their element's value. */
class CustomizationTheme(
    @JvmField val colors: Map<String, ThemeColor>?,
    @JvmField val metrics: Map<String, Any>?,
) : SNSCustomizationTheme

/** A colour for the [light] and the [dark] (night) mode. */
class ThemeColor(@JvmField val light: Int?, @JvmField val dark: Int?)

/** A metric given as text, e.g. an alignment. */
class StringMetricValue(@JvmField val value: String?)

/** A text alignment metric: a View.TEXT_ALIGNMENT_* value. */
class AlignmentMetric(@JvmField val alignment: Int)

/** A corner radius, in pixels. */
class ThemeCornerRadius(@JvmField val value: Int?)
