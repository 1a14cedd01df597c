package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * The view model of the selfie with a document ([DocumentSelfieFragment], a SELFIE step whose type is
 * SELFIE_WITH_DOCUMENT): as the gallery selfie's, the picture, its preview and upload.
 */
internal class DocumentSelfieViewModel(
    savedStateHandle: SavedStateHandle,
    documentType: DocumentType,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    countryCode: String?,
    galleryAvailable: Boolean,
) : GallerySelfieViewModel(savedStateHandle, documentType, commonRepository, dynamicRepository, countryCode, galleryAvailable)
