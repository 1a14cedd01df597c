/*
 * Presenter for previewing an identity document photo, built on PhotoPreviewPresenter and
 * registered as the listener of its DocumentCapturePresenter. After the superclass prepares, it
 * loads content. On the first bind it switches the camera off and asks for the document selector
 * once, guarded by a flag kept in saved state. A failed instructions screen either restarts the
 * step through RestartStepSuspendAction or finishes the screen. Document info picks the view
 * model's country, and an eKYC source choice is forwarded as an OpenEkycRequest event.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection as DocumentSettings
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.DocumentInfo
import com.ixrevan.sns.internal.features.domain.DocumentPolicy
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.DocumentCameraScreen
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewPresenter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.presentation.utils.SecondSideStep
import com.ixrevan.sns.internal.log.LogHolder

import kotlinx.coroutines.launch

/**
 * ekycDocument must be non-null, because the !! in the superclass call throws NullPointerException
 * before the init block runs.
 */
internal class IdentityPreviewPresenter(
    ekycDocument: Document?,
    config: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    domainDependencies: DomainDependencies,
    documentPolicy: DocumentPolicy,
    mrtdSettings: MrtdSettings,
    viewModel: DocumentCapturePresenter,
    selectorMapper: DocumentDescriptionMapper
) : PhotoPreviewPresenter(ekycDocument!!, config, commonRepository, dynamicRepository, domainDependencies, viewModel, selectorMapper, documentPolicy, mrtdSettings), IdentityPreviewView {

    private val domainDeps: DomainDependencies
    val viewModel: DocumentCapturePresenter
    /**
     * Kept through PersistedValue in config under "showSelectorOnStart", so once bindDocumentInfo
     * clears it the selector is not requested again for this saved state.
     */
    private var showSelectorOnStart: Boolean by PersistedValue(config, "showSelectorOnStart", true, false)

    init {
        this.domainDeps = domainDependencies
        this.viewModel = viewModel
        // StartCaptureSuspendAction reads this listener back and casts it to
        // IdentityPreviewPresenter to call finish.
        this.viewModel.listener = this
    }

    override fun onInstructionsShown(success: Boolean, documentResult: Parcelable?) {
        // Only a failed result while capture is not ready takes this branch. For example, success
        // false with an unsupported document and no preferred definitions restarts the step. A
        // supported document, or existing definitions, finishes instead.
        if (!success && !this.viewModel.isReadyForCapture()) {
            val logger = LogHolder.logger
            logger.d(DocumentCameraScreen::class.java.simpleName, "On instructions showed, is not success and viewModel.hasPhoto()==false", null)
            if (!this.viewModel.documentSupported) {
                if (PreferencesHolder.getPreferredDocumentsDefinitions() == null) {
                    logger.d(DocumentCameraScreen::class.java.simpleName, "On instructions showed, restart step", null)
                    // The action is suspend, so it is launched in viewModelScope, and the return
                    // keeps finish from running as well.
                    viewModelScope.launch { RestartStepSuspendAction(this@IdentityPreviewPresenter)() }
                    return
                }
            }
            logger.d(DocumentCameraScreen::class.java.simpleName, "On instructions showed, finish", null)
            finish()
            return
        }
        // On success, or when capture is already ready, the superclass handling applies.
        super.onInstructionsShown(success, documentResult)
    }

    override fun getSecondSideStep(): SecondSideStep? {
        return this.viewModel.secondSideStep
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        // Runs only after super.onPrepare has completed.
        loadContent()
    }

    override fun onDocumentInfo(documentInfo: DocumentInfo) {
        this.documentIdInfo = documentInfo.idInfo
        this.documentFlag = documentInfo.flag
        val country = documentInfo.country
        // First available value wins
        var selected = country.primary
        if (selected == null) {
            selected = country.secondary
            if (selected == null) {
                selected = country.fallback
            }
        }
        this.viewModel.country = selected
    }

    fun onEkycSourceSelected(source: String, country: String) {
        LogHolder.logger.d("DocCapture", "onEkycSourceSelected: $country of $source", null)
        this.fireEvent(OpenEkycRequest(document, country, source))
    }

    override suspend fun bindDocumentInfo(applicant: Applicant, settings: DocumentSettings) {
        if (showSelectorOnStart) {
            // The flag is cleared before the event fires, so a later bind does not open the
            // selector again.
            showSelectorOnStart = false
            this.viewModel.showCamera(false)
            fireEvent(SelectorRequest(document.type.value, this.viewModel.country))
        }
    }
}
