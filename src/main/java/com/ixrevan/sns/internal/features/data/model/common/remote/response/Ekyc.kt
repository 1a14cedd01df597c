package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.repository.applicant.FieldResponse

/** The configuration's eKYC: whether the step may be skipped, and the data [sources] of each country (alpha-3). */
data class EkycConfig(val allowSkip: Boolean?, val sources: Map<String, List<EkycSource>>?)

/** A data source of a country: its [id], the [fields] it asks for and how the data is confirmed (by code unless [ConfirmationType.OAUTH]). */
data class EkycSource(val id: String?, val fields: List<FieldResponse>?, val confirmationType: ConfirmationType? = null)

enum class ConfirmationType { OTP, OAUTH, EID }

/** What an eKYC source answers to the data: how its one-time code is confirmed, or the provider's page to confirm it on ([oauth]). */
data class ApplicantInfoResponse(
    @JvmField val codeSettings: CodeSettings?,
    @JvmField val oauth: OAuthSettings? = null,
    /** An eID source's session: the card is read in the eID screen, which confirms by its confirmation id. */
    @JvmField val eid: com.ixrevan.sns.internal.features.presentation.preview.ekyc.EidConfirmationEvent? = null,
)

/** The OAuth provider's page ([url]) and where it sends the user back ([callbackUrl]). */
data class OAuthSettings(val url: String, val callbackUrl: String, val externalBrowserMode: Boolean)

/** The source's code: its length, and the seconds before another may be asked for. */
data class CodeSettings(@JvmField val codeLength: Int?, @JvmField val resendAfterSeconds: Long?)
