package com.ixrevan.sns.internal.features.domain.documents

import android.graphics.Bitmap
import java.io.File

/** A page as a screen first shows it: not uploading. */
fun PhotoDocument(photo: Bitmap?, file: File?, rotation: Int, rotationAvailable: Boolean, key: String?, error: CharSequence?) =
    PhotoDocument(photo, file, rotation, rotationAvailable, key, error, DocumentUploadIdle)
