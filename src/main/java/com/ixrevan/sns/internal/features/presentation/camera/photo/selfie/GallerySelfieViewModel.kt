package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.common.ImageOrientationDetector
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.CountryResolver
import com.ixrevan.sns.internal.features.domain.DocumentPolicy
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver
import com.ixrevan.sns.internal.features.domain.ImageRotator
import com.ixrevan.sns.internal.features.domain.SettingsUseCase
import com.ixrevan.sns.internal.features.domain.UploadDocumentsUseCase
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewPresenter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy

/**
 * The selfie picked from the gallery, or taken with the selfie camera that it opens: the picture is
 * previewed and Continue uploads it as the step's document; [countryCode], where given, is its country.
 */
internal open class GallerySelfieViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    documentType: DocumentType,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    countryCode: String?,
    val galleryAvailable: Boolean,
    component: DomainComponent = checkNotNull(ServiceLocator.component),
) : PhotoPreviewPresenter(
    Document(documentType),
    savedStateHandle,
    commonRepository,
    dynamicRepository,
    component.domainDependencies,
    DocumentCapturePresenter(Document(documentType), savedStateHandle, dynamicRepository, DocumentSidenessResolver(dynamicRepository, SettingsUseCase(dynamicRepository)), ImageRotator(), UploadDocumentsUseCase(component), ImageOrientationDetector(), CountryResolver(dynamicRepository), DocumentUseCase(), MrtdScanUseCase(component), MrtdReadUseCase(component), DocumentSideState(savedStateHandle, Document(documentType), SecondSidePolicy.AlwaysPrompt)),
    DocumentDescriptionMapper(component.domainDependencies),
    DocumentPolicy(),
    MrtdSettings(component),
) {
    init {
        countryCode?.let { documentsPicker.country = it }
    }
}
