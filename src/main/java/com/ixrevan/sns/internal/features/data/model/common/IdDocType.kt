package com.ixrevan.sns.internal.features.data.model.common

/** Document types (idDocType) that the SDK names itself. */
enum class IdDocType(val value: String) {
    Selfie("SELFIE"),
}

/** What the applicant's step took: the document type ([xidentityType]) its upload goes as. */
class CaptureResult(@JvmField val xidentityType: String)
