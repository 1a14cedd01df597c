package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.ResultMapper
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentMapper
import com.ixrevan.sns.internal.features.data.model.common.DocumentSettings
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ResourcesProvider
import com.ixrevan.sns.internal.features.domain.DocumentInfo
import com.ixrevan.sns.internal.features.domain.DynamicDataSource
import com.ixrevan.sns.internal.features.domain.documents.SelectorDocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraScreen
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewPresenter
import com.ixrevan.sns.internal.features.presentation.utils.SecondSideStep
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTag

import kotlinx.coroutines.launch

import unnamed.Config

/**
 * Preview presenter for identity documents, backed by a shared DocCaptureViewModel.
 */
class IdentityPreviewPresenter(
    ekycDocument: Document?,
    config: Config,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    domainDependencies: DomainDependencies,
    dataSource: DynamicDataSource,
    documentDescriptionMapper: DocumentDescriptionMapper,
    viewModel: DocCaptureViewModel,
    selectorMapper: SelectorDocumentDescriptionMapper
) : PhotoPreviewPresenter(ekycDocument, config, commonRepository, dynamicRepository, domainDependencies, viewModel, selectorMapper, dataSource, documentDescriptionMapper), IdentityPreviewView {

    private val domainDeps: ResourcesProvider
    val viewModel: DocCaptureViewModel
    /**
     * Cleared by bindDocumentInfo on first use, so the selector step is taken once per stored
     * value.
     */
    private var showSelectorOnStart: Boolean by PersistedValue(config, "showSelectorOnStart", true, false)

    init {
        this.domainDeps = domainDependencies
        this.viewModel = viewModel
        // Registers this presenter as the view model's listener. StartCaptureSuspendAction casts
        // the listener back to this presenter to call finish.
        this.viewModel.listener = this
    }

    /**
     * Only a failed result with nothing ready for capture is handled here; success, or a ready
     * capture, falls through to the base handling.
     */
    override fun onInstructionsShown(success: Boolean, documentResult: Parcelable?) {
        if (!success && !this.viewModel.isReadyForCapture()) {
            val logger = LogHolder.logger
            logger.target.d(logTag(DocumentCameraScreen), "On instructions showed, is not success and viewModel.hasPhoto()==false", null)
            if (!this.viewModel.isDocumentSupported()) {
                if (PreferencesHolder.getPreferredDocumentsDefinitions() == null) {
                    logger.target.d(logTag(DocumentCameraScreen), "On instructions showed, restart step", null)
                    // Restart runs in viewModelScope and returns without finishing, so the step
                    // stays open.
                    viewModelScope.launch { RestartStepSuspendAction(this@IdentityPreviewPresenter)() }
                    return
                }
            }
            // Reached when the document is supported or preferred definitions exist, so restarting
            // is skipped.
            logger.target.d(logTag(DocumentCameraScreen), "On instructions showed, finish", null)
            finish()
            return
        }
        super.onInstructionsShown(success, documentResult)
    }

    override suspend fun getStrings() =
        ResultMapper.map(DocumentMapper.forApplicant(this.viewModel.applicant()).map(strings, null), (this.domainDeps as DomainDependencies).resources.value)

    override fun getSecondSideStep(): SecondSideStep? {
        return this.viewModel.getSecondSideStep()
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        loadContent()
    }

    override fun onDocumentInfo(documentInfo: DocumentInfo) {
        this.documentIdInfo = documentInfo.idInfo
        this.documentFlag = documentInfo.flag
        val country = documentInfo.country
        // First available value wins
        var selected = country.primary
        // For example, with primary null and secondary set, secondary is used. The country is null
        // only when all three are null.
        if (selected == null) {
            selected = country.secondary
            if (selected == null) {
                selected = country.fallback
            }
        }
        this.viewModel.country = selected
    }

    fun onEkycSourceSelected(source: String, country: String) {
        LogHolder.logger.target.d("DocCapture", "onEkycSourceSelected: $country of $source", null)
        // The event carries the current documentId with the chosen source and country.
        this.fireEvent(DocumentSourceSelection(documentId, source, country))
    }

    override suspend fun bindDocumentInfo(applicant: Applicant, settings: DocumentSettings) {
        // Applicant and settings are not used here; only the first bind after the flag is set
        // hides the camera.
        if (showSelectorOnStart) {
            showSelectorOnStart = false
            this.viewModel.showCamera(false)
        }
    }
}
