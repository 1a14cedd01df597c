package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.repository.dynamic.SdkConfigResponse
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchConfig
import com.ixrevan.sns.internal.features.presentation.country.CountryNames
import java.util.Locale

/**
 * The countries that the configuration offers documents in (its `supportedDocuments`), with the
 * applicant's country and the configuration's (its locale's), for the document selector.
 */
class CountryUseCase(private val domain: DomainComponent) {

    /** The configuration as held, or loaded now when [force] is set or none is held yet. */
    suspend fun load(force: Boolean): Result<SdkConfigResponse?> = runCatching {
        val repository = domain.dynamicRepository.value
        repository.config.takeUnless { force } ?: repository.fetchConfig()
    }

    /** The countries of [config], name by alpha-3 code in the names' order. */
    fun transform(config: SdkConfigResponse): CountryResultData {
        val countries = config.supportedDocuments.orEmpty().keys.associateWith { CountryNames.byAlpha3[it] ?: it }
            .entries.sortedBy { it.value }.associate { it.key to it.value }
        val configCountry = config.locale?.let { runCatching { Locale.forLanguageTag(it).isO3Country }.getOrNull() }
        val applicant = domain.dynamicRepository.value.applicant
        return CountryResultData(
            countries, emptyMap<String, Any>(), countries, countries,
            configCountry?.takeIf { it in countries }, UserCountryResultData(applicant?.country, null, null),
        )
    }
}
