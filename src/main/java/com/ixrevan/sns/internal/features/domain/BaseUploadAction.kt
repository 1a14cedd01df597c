package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.io.File

/** An upload of what a step's camera took ([upload]) to the step [addDocSet] of the applicant. */
abstract class BaseUploadAction(
    @JvmField val commonRepository: CommonRepository,
    @JvmField val applicantRepository: ApplicantRepository,
    @JvmField val dynamicRepository: DynamicRepository,
) {
    abstract suspend fun upload(action: UploadActionData, applicant: Applicant, addDocSet: String): List<UploadResult>

    /** An action that this upload does not take. */
    abstract suspend fun uploadUnsupported(action: UploadActionData, applicant: Applicant, addDocSet: String): List<UploadResult>
}

/** What an upload action sends for [document]. */
abstract class UploadActionData(@JvmField val document: Document)

/** A recorded video selfie ([videoFile]) and the [phrase] that the user read in it. */
class VideoSelfieActionData(document: Document, @JvmField val videoFile: File, @JvmField val phrase: String) : UploadActionData(document)
