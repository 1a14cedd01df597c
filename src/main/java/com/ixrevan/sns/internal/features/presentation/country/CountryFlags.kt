package com.ixrevan.sns.internal.features.presentation.country

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R

/** A country's flag: a placeholder, the same for every country. */
object CountryFlags {
    @JvmStatic
    fun getFlagDrawable(@Suppress("UNUSED_PARAMETER") country: CountryItem, context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sns_ic_flag)
}
