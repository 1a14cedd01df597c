/*
 * Builds the view model for the identity document capture screen. The view model is an
 * IdentityPreviewPresenter that wraps a DocCaptureViewModel (the DocumentCapturePresenter). The base factory receives the
 * fragment and bundle, and create is called with a StateHandle for each new instance. The create
 * method resolves shared repositories and use cases from the DomainComponent's lazy fields, builds
 * the capture view model first, and then hands that same instance both to the presenter and to the
 * presenter's description mapper. Every stateful part receives the same StateHandle, so saved
 * state stays consistent across them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.common.ImageOrientationDetector;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.CountryResolver;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.ImageRotator;
import com.ixrevan.sns.internal.features.domain.SettingsUseCase;
import com.ixrevan.sns.internal.features.domain.UploadDocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

public final class IdentityViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DomainComponent dependencies;

    public IdentityViewModelFactory(Document document, DocCaptureFragment docCaptureFragment, DomainComponent domainComponent, Bundle bundle) {
        super(docCaptureFragment, bundle);
        this.document = document;
        this.dependencies = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle stateHandle) {
        DynamicRepository dynamicRepository = (DynamicRepository) this.dependencies.dynamicRepository.getValue();
        // The capture view model gets the StateHandle twice: directly, and through
        // DocumentSideState with SecondSidePolicy.AlwaysPrompt.
        DocumentCapturePresenter docCaptureViewModel = new DocumentCapturePresenter(this.document, stateHandle, dynamicRepository, new DocumentSidenessResolver(dynamicRepository, new SettingsUseCase(dynamicRepository)), new ImageRotator(), new UploadDocumentsUseCase(this.dependencies), new ImageOrientationDetector(), new CountryResolver(dynamicRepository), new DocumentUseCase(), new MrtdScanUseCase(this.dependencies), new MrtdReadUseCase(this.dependencies), new DocumentSideState(stateHandle, this.document, SecondSidePolicy.AlwaysPrompt));
        return new IdentityPreviewPresenter(this.document, stateHandle, (CommonRepository) this.dependencies.commonRepository.getValue(), dynamicRepository, this.dependencies.domainDependencies, new DocumentPolicy(), new MrtdSettings(this.dependencies), docCaptureViewModel, new DocumentDescriptionMapper(this.dependencies.domainDependencies));
    }
}
