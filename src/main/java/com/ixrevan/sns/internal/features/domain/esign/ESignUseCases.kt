package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

private inline fun <T> attempt(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/** The e-signature as it stands. */
class ESignLoadUseCase {
    suspend operator fun invoke(repository: ApplicantRepository): Result<ESignSubmissionResponse> = attempt { repository.getESign() }
}

/** Sends the signer's data ([fields] by name). */
class ESignSubmitUseCase {
    suspend operator fun invoke(repository: ApplicantRepository, fields: Map<String, String>): Result<ESignSubmissionResponse> =
        attempt { repository.submitESignData(fields) }
}

/** Accepts the agreement and has the backend send the signing code (again). */
class ESignRequestOtpUseCase {
    suspend operator fun invoke(repository: ApplicantRepository): Result<ESignSubmissionResponse> = attempt { repository.requestESignOtp() }
}

/** Downloads the document [index] into the folder [directory] (made when missing); the file. */
class ESignFetchUseCase(private val download: DownloadDocumentUseCase = DownloadDocumentUseCase()) {
    suspend operator fun invoke(repository: ApplicantRepository, index: Int, directory: File): Result<File?> =
        attempt { download(repository, index, directory) }
}

/** The document [index]'s bytes, written to `document_{index}.pdf` in [directory]. */
class DownloadDocumentUseCase {
    suspend operator fun invoke(repository: ApplicantRepository, index: Int, directory: File): File {
        val bytes = repository.downloadESignDocument(index)
        directory.mkdirs()
        return File(directory, "document_$index.pdf").apply { writeBytes(bytes) }
    }
}

/** Signs with the code and the ticks of [request]. */
class ESignConfirmOtpUseCase {
    suspend operator fun invoke(repository: ApplicantRepository, request: ESignConfirmRequest): Result<ESignSubmissionResponse> =
        attempt { repository.confirmESignOtp(request) }
}
