package com.ixrevan.sns.internal.features.data.model.esign

import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataField

/**
 * The e-signature as the backend has it: its [status], its [steps] (the signer's data, the
 * agreement, the code) and the [documents] to sign.
 */
data class ESignSubmissionResponse(
    @JvmField val status: Status?,
    @JvmField val steps: ESignSteps?,
    @JvmField val documents: List<ESignDocument>?,
) {
    enum class Status { CREATED, PENDING, SIGNED, REJECTED }
}

/** The e-signature's steps: the data the signer still has to give ([providedData], null once given), the agreement, the code. */
data class ESignSteps(
    @JvmField val providedData: ESignProvidedDataStep?,
    @JvmField val agreement: ESignAgreementStep?,
    @JvmField val otp: ESignOtpStep?,
)

data class ESignProvidedDataStep(@JvmField val data: ESignProvidedData?)

/** The signer's data fields, prefilled with what the applicant saved. */
data class ESignProvidedData(@JvmField val fields: List<ApplicantDataField>?)

data class ESignAgreementStep(@JvmField val accepted: Boolean?, @JvmField val agreements: List<ESignAgreement>?)

/** An agreement's text, and its [links]. */
data class ESignAgreement(@JvmField val id: String?, @JvmField val text: String?, @JvmField val links: List<ESignLink>?)

data class ESignLink(@JvmField val title: String?, @JvmField val url: String?)

/** The code: whether it was [confirmed], and the seconds before another may be asked for. */
data class ESignOtpStep(@JvmField val confirmed: Boolean?, @JvmField val resendTimeoutSec: Int?)

/** A document to sign ([index]: its number for the download), with the agreements that the signer ticks for it. */
data class ESignDocument(
    @JvmField val id: String?,
    @JvmField val index: Int?,
    @JvmField val fileName: String?,
    @JvmField val agreements: List<ESignDocumentAgreement>?,
)

/** An agreement of a document: its text and the [pages] it covers. */
data class ESignDocumentAgreement(@JvmField val id: String?, @JvmField val text: String?, @JvmField val pages: List<ESignPage>?)

data class ESignPage(@JvmField val page: Int)

/** Whether the signer ticked the agreement [id]. */
data class ESignAgreementAcceptance(@JvmField val id: String, @JvmField val accepted: Boolean)

/** The ticks of a document's agreements. */
data class ESignDocumentAgreements(@JvmField val documentId: String, @JvmField val agreements: List<ESignAgreementAcceptance>)

data class ESignOtpCode(@JvmField val code: String)

/** The signing: the code typed and the ticks of each document. */
data class ESignConfirmRequest(@JvmField val otp: ESignOtpCode, @JvmField val documents: List<ESignDocumentAgreements>)

/** The signer's data as sent. */
data class ESignDataRequest(@JvmField val fields: Map<String, String>)
