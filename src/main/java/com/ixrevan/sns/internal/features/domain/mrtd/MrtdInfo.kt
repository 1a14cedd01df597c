package com.ixrevan.sns.internal.features.domain.mrtd

import android.nfc.tech.IsoDep
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

/**
 * Reads a travel document's chip (MRTD) over NFC. Each subclass reads with its own reader; all of
 * them are built over the applicant and common repositories.
 */
abstract class MrtdInfo(
    val applicantRepository: ApplicantRepositoryHolder,
    val commonRepository: CommonRepository
) {
    /**
     * Reads the chip behind isoDep, passing the progress (up to 100) to onProgress as it goes.
     * Returns MrtdReadSuccess, or an MrtdReadError that says what went wrong.
     */
    /** The chip's files that the last successful read read, by name (e.g. DG1), for the upload. */
    @JvmField
    var chipFiles: Map<String, ByteArray> = emptyMap()

    abstract suspend fun read(isoDep: IsoDep, onProgress: (Int) -> Unit): Any
}
