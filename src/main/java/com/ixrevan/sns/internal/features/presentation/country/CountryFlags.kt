package com.ixrevan.sns.internal.features.presentation.country

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R
import java.util.Locale

/** A country's flag: a placeholder, the same for every country. */
object CountryFlags {
    @JvmStatic
    fun getFlagDrawable(@Suppress("UNUSED_PARAMETER") country: CountryItem, context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sns_ic_flag)
}

/** The countries that a country field offers: name by alpha-3 code (the backend's), in the names' order. */
object CountryNames {
    @JvmStatic
    val byAlpha3: Map<String, String> by lazy {
        Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.displayCountry }.associate { it.isO3Country to it.displayCountry }
    }
}
