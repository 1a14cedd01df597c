package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.util.Locale

/**
 * The countries the phone field offers, and the one it starts with. The countries are the
 * platform's list of ISO countries with their names; the first choice is the country of the
 * configuration's locale, else the device's.
 */
class PhoneDomainInteractor(
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun getCountryResult(phoneRequired: Boolean): Result<CountryResultData> = runCatching {
        val countries = Locale.getISOCountries().associateWith { Locale("", it).displayCountry }
        val current = (dynamicRepository.locale ?: Locale.getDefault()).country.takeIf { it in countries }
        CountryResultData(
            countries,
            emptyMap<String, Any>(),
            countries,
            countries,
            current,
            UserCountryResultData(null, null, null),
        )
    }
}

/** A phone number for the field: the applicant's ([phone]) and whether it may not be changed. */
class ResolvedPhone(@JvmField val phone: String?, @JvmField val readOnly: Boolean)

/** Which phone number the field starts with. */
class PhoneCountryResolver {
    companion object {
        /**
         * The applicant's phone number; read-only when the applicant's phone step is locked and
         * the number is set.
         */
        @JvmStatic
        fun resolve(
            applicant: com.ixrevan.sns.internal.features.data.model.common.Applicant?,
            @Suppress("UNUSED_PARAMETER") countryResultData: CountryResultData?,
        ): ResolvedPhone {
            val phone = applicant?.phone()?.takeIf { it.isNotBlank() }
            val locked = applicant?.steps?.any { it.type.value == "PHONE_VERIFICATION" && it.locked == true } == true
            return ResolvedPhone(phone, locked && phone != null)
        }
    }
}
