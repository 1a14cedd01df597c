@file:JvmName("ConfigurationUtils")

package com.ixrevan.sns.internal.core.common

import android.content.res.Configuration

/** True when [configuration] is in night mode. */
fun isNightMode(configuration: Configuration): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
