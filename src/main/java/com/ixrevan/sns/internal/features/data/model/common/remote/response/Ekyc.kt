package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.repository.applicant.FieldResponse

/** The configuration's eKYC: whether the step may be skipped, and the data [sources] of each country (alpha-3). */
data class EkycConfig(val allowSkip: Boolean?, val sources: Map<String, List<EkycSource>>?)

/** A data source of a country: its [id] and the [fields] it asks for. */
data class EkycSource(val id: String?, val fields: List<FieldResponse>?)

/** What an eKYC source answers to the data: how its one-time code is confirmed. */
data class ApplicantInfoResponse(@JvmField val codeSettings: CodeSettings?)

/** The source's code: its length, and the seconds before another may be asked for. */
data class CodeSettings(@JvmField val codeLength: Int?, @JvmField val resendAfterSeconds: Long?)
