/*
 * Builds the DocumentViewModel for the photo preview screen from a document and a DomainComponent
 * dependency holder. The base factory receives the fragment and bundle, and it calls create with a
 * StateHandle for each new view model. The create method pulls the shared repositories and
 * resolvers out of the component's lazy fields and wires them into a fresh graph of use cases. It
 * passes one StateHandle to every part that keeps saved state, so they all read and write the same
 * restored values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ContextHolder;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.ProfileUseCase;
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

import unnamed.BaseViewModel;
import unnamed.SavedStateFactoryBase;
import unnamed.StateHandle;

public final class DocumentViewModelFactory extends SavedStateFactoryBase {
    public final Document document;
    public final DomainComponent dependencies;

    public DocumentViewModelFactory(Document document, PreviewPhotoFragment previewPhotoFragment, DomainComponent domainComponent, Bundle bundle) {
        // The fragment and bundle go only to the base factory; this class keeps just the document
        // and the dependency holder.
        super(previewPhotoFragment, bundle);
        this.document = document;
        this.dependencies = domainComponent;
    }

    @Override // unnamed.SavedStateFactoryBase
    public final BaseViewModel create(String str, Class cls, StateHandle stateHandle) {
        // One ConfigUseCase is built per create call, and that same instance goes both to the view
        // model and to the DocumentCapturePresenter inside it, so the two share one configuration
        // source.
        ConfigUseCase configUseCase = new ConfigUseCase((CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository2) this.dependencies.dynamicRepository.getValue());
        // The same stateHandle is passed to the view model, the DocumentCapturePresenter and the
        // DocumentSideState, so side-capture progress saved by one part is seen by the others.
        // SecondSidePolicy.AlwaysPrompt fixes how the second side is handled for this screen. Each
        // getValue reads a kotlin.Lazy, so a repository or resolver is created at most once and
        // the same instance is reused wherever it is passed.
        return new DocumentViewModel(this.document, stateHandle, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository2) this.dependencies.dynamicRepository.getValue(), this.dependencies.domainDependencies, configUseCase, new MrtdUseCase(this.dependencies), new DocumentCapturePresenter(this.document, stateHandle, (DynamicRepository2) this.dependencies.dynamicRepository.getValue(), (DocumentSidenessResolver) this.dependencies.documentSidenessResolver.getValue(), new DocumentPolicy(), new ProfileUseCase(this.dependencies), (ContextHolder) this.dependencies.contextHolder.getValue(), configUseCase, new DocumentUseCase(), new MrtdScanUseCase(this.dependencies), new MrtdReadUseCase(this.dependencies), new DocumentSideState(stateHandle, this.document, SecondSidePolicy.AlwaysPrompt)), new DocumentDescriptionMapper(this.dependencies.domainDependencies));
    }
}
