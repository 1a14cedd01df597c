package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.presentation.country.CountryNames

/** The countries a form offers: name by alpha-3 code. */
class CountriesData(@JvmField val countries: Map<String, String>)

class CountriesUseCase {
    @Suppress("UNUSED_PARAMETER")
    fun getCountries(force: Boolean): Result<CountriesData> = runCatching { CountriesData(CountryNames.byAlpha3) }
}
