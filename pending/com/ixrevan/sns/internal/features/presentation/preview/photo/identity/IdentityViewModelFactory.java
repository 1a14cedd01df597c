/*
 * Builds the view model for the identity document capture screen. The view model is an
 * IdentityPreviewPresenter that wraps a DocCaptureViewModel. The base factory receives the
 * fragment and bundle, and create is called with a StateHandle for each new instance. The create
 * method resolves shared repositories and use cases from the DomainComponent's lazy fields, builds
 * the capture view model first, and then hands that same instance both to the presenter and to the
 * presenter's description mapper. Every stateful part receives the same StateHandle, so saved
 * state stays consistent across them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ContextHolder;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSetupUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.PreferredDocumentResolver;
import com.ixrevan.sns.internal.features.domain.ProfileUseCase;
import com.ixrevan.sns.internal.features.domain.RequestUseCase;
import com.ixrevan.sns.internal.features.domain.SettingsUseCase;
import com.ixrevan.sns.internal.features.domain.documents.SelectorDocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

import unnamed.BaseViewModel;
import unnamed.SavedStateFactoryBase;
import unnamed.StateHandle;

public final class IdentityViewModelFactory extends SavedStateFactoryBase {
    public final Document document;
    public final DomainComponent dependencies;

    public IdentityViewModelFactory(Document document, DocCaptureFragment docCaptureFragment, DomainComponent domainComponent, Bundle bundle) {
        super(docCaptureFragment, bundle);
        this.document = document;
        this.dependencies = domainComponent;
    }

    @Override // unnamed.SavedStateFactoryBase
    public final BaseViewModel create(String str, Class cls, StateHandle stateHandle) {
        // A single ConfigUseCase is shared by the capture view model and the presenter, so both
        // read configuration from one object.
        ConfigUseCase configUseCase = new ConfigUseCase((CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository2) this.dependencies.dynamicRepository.getValue());
        // The capture view model gets the StateHandle twice: directly, and through
        // DocumentSideState with SecondSidePolicy.AlwaysPrompt. It also gets a
        // PreferredDocumentResolver built from the same lazily resolved DocumentSetupUseCase,
        // SettingsUseCase and DocumentSidenessResolver used elsewhere in this call.
        DocCaptureViewModel docCaptureViewModel = new DocCaptureViewModel(this.document, stateHandle, (DynamicRepository2) this.dependencies.dynamicRepository.getValue(), (DocumentSidenessResolver) this.dependencies.documentSidenessResolver.getValue(), new DocumentPolicy(), new ProfileUseCase(this.dependencies), (ContextHolder) this.dependencies.contextHolder.getValue(), configUseCase, new MrtdScanUseCase(this.dependencies), new MrtdReadUseCase(this.dependencies), (DocumentSetupUseCase) this.dependencies.documentSetupUseCase.getValue(), new PreferredDocumentResolver(new RequestUseCase((DynamicRepository2) this.dependencies.dynamicRepository.getValue()), (DocumentSetupUseCase) this.dependencies.documentSetupUseCase.getValue(), (SettingsUseCase) this.dependencies.settingsUseCase.getValue(), (DocumentSidenessResolver) this.dependencies.documentSidenessResolver.getValue()), new DocumentUseCase(), new DocumentSideState(stateHandle, this.document, SecondSidePolicy.AlwaysPrompt));
        // The same docCaptureViewModel instance is passed to the presenter and to
        // SelectorDocumentDescriptionMapper, so the descriptions the mapper produces reflect the
        // state of the view model the presenter drives.
        return new IdentityPreviewPresenter(this.document, stateHandle, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository2) this.dependencies.dynamicRepository.getValue(), this.dependencies.domainDependencies, configUseCase, new MrtdUseCase(this.dependencies), docCaptureViewModel, new SelectorDocumentDescriptionMapper(docCaptureViewModel, this.dependencies.domainDependencies));
    }
}
