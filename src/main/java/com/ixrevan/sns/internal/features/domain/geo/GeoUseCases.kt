package com.ixrevan.sns.internal.features.domain.geo

import com.ixrevan.sns.internal.features.data.model.common.AddressField
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField
import com.ixrevan.sns.internal.features.data.model.common.FieldKeys
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.applicant.GeoAddressConfirmation
import com.ixrevan.sns.internal.features.data.repository.applicant.GeoAddressRequest

/** What the address lookup for a location found; [retryAfter] the seconds before the next lookup. */
sealed interface AddressLookupResult
class AddressLookupSuccess(val fields: List<AddressField>, val retryAfter: Long?) : AddressLookupResult
class AddressLookupVpn(val violations: List<String>, val retryAfter: Long?) : AddressLookupResult
class AddressLookupRejected(val retryAfter: Long?) : AddressLookupResult
class AddressLookupError(val exception: Throwable) : AddressLookupResult

/** Whether the applicant's connection goes through a VPN. */
class VpnCheckUseCase(private val applicantRepository: ApplicantRepository) {
    suspend fun isVpn(): Boolean = applicantRepository.checkVpn()
}

/**
 * The address at a location: a connection through a VPN is a violation, a location where the
 * backend knows no address is rejected, and otherwise the address comes as the form's fields.
 */
class AddressByLocationUseCase(private val applicantRepository: ApplicantRepository, private val vpnCheckUseCase: VpnCheckUseCase) {
    suspend fun getAddress(idDocSetType: String, location: GeoLocation): AddressLookupResult = try {
        val response = applicantRepository.getAddressByLocation(
            GeoAddressRequest(idDocSetType, location.latitude, location.longitude, location.accuracy, location.isMock)
        )
        when {
            vpnCheckUseCase.isVpn() -> AddressLookupVpn(listOf("vpn"), response.retryAfter)
            response.fields == null -> AddressLookupRejected(response.retryAfter)
            else -> AddressLookupSuccess(response.fields.mapNotNull { field ->
                FieldKeys.fromName(field.name)?.let { AddressField(ApplicantDataTextField(it, field.required == true), field.value, false) }
            }, response.retryAfter)
        }
    } catch (e: Exception) {
        AddressLookupError(e)
    }
}

/** Sends the address the user confirmed; the backend completes the step. */
class GeoSubmitUseCase(private val applicantRepository: ApplicantRepository) {
    suspend fun submit(idDocSetType: String, fields: List<AddressField>) = runCatching {
        applicantRepository.confirmAddress(GeoAddressConfirmation(idDocSetType, fields.associate { it.field.key.value to it.value }))
    }
}

/** The flag of an address's country (not shown by this screen). */
class CountryFlagUseCase
