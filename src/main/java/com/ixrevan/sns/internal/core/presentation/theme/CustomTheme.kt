package com.ixrevan.sns.internal.core.presentation.theme

import com.ixrevan.sns.core.theme.SNSCustomizationTheme

/** A colour of the host's theme, by day and by night (ARGB). */
class ThemeColor(@JvmField val dayValue: Number?, @JvmField val nightValue: Number?)

/** The host's theme: its [colors] by element name (SNSColorElement.value). */
class CustomTheme(@JvmField val colors: Map<String, ThemeColor>?) : SNSCustomizationTheme
