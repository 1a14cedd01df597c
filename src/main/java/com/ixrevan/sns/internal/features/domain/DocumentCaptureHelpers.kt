package com.ixrevan.sns.internal.features.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant
import java.io.File
import java.io.FileOutputStream

/** Turns a page's picture file by the degrees the user chose before it is uploaded. */
class ImageRotator {
    /** Rewrites [file] turned clockwise by [rotation] degrees; 0 leaves it as it is. */
    fun rotate(rotation: Int, file: File) {
        if (rotation % 360 == 0) return
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return
        val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        val format = if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { turned.compress(format, 95, it) }
    }
}

/** The country the applicant's documents are of. */
class CountryResult(@JvmField val country: String?)

/** Finds the country of the applicant's documents: the one the backend has for the applicant. */
class CountryResolver(private val dynamicRepository: DynamicRepository) {
    /** The applicant's country; a failure when it is [countryRequired] and not known. */
    suspend fun resolve(countryRequired: Boolean): Result<CountryResult> {
        val country = dynamicRepository.fetchApplicant(false).valueOrNull()?.country
        return if (country == null && countryRequired) {
            Result.failure(IllegalStateException("the applicant's country is not known"))
        } else {
            Result.success(CountryResult(country))
        }
    }
}

/** What the configuration says a step takes. */
class SettingsUseCase(private val dynamicRepository: DynamicRepository) {
    /** The document types (idDocType) of [document]'s step that [country] takes. */
    suspend fun getDocumentTypes(document: Document, country: String): List<String> {
        val types = dynamicRepository.fetchApplicant(false).valueOrNull()?.idDocTypesFor(document.type).orEmpty().map { it.idDocType }
        val supported = dynamicRepository.config?.supportedDocuments?.get(country) as? Map<*, *> ?: return types
        return types.filter { it in supported.keys }
    }
}
