package com.ixrevan.sns.internal.features.domain.documents

/** Where a page's upload is: not started, waiting for the other page, in progress, or done. */
sealed class DocumentUploadState

/** Not uploading. */
object DocumentUploadIdle : DocumentUploadState() {
    override fun toString() = "Idle"
}

/** Waiting while another page uploads. */
object UploadPending : DocumentUploadState() {
    override fun toString() = "Pending"
}

/** [progress] percent sent. */
data class UploadInProgress(@JvmField val progress: Int) : DocumentUploadState()

/** The backend found a fault in it (its warning shows). */
object DocumentUploadStateError : DocumentUploadState() {
    override fun toString() = "Error"
}

/** Sent; the backend is processing it. */
object UploadCompleted : DocumentUploadState() {
    override fun toString() = "Completed"
}
