/*
 * Builds a PoaViewModel each time create is called. create first makes a PoaStatusRepository for
 * the stored document. It then makes a DocumentCapturePresenter wired to the same document, handle
 * and repositories. Finally it passes both, together with one DocumentUseCase instance, into the
 * PoaViewModel it returns. The constructor only stores the document and component and forwards the
 * fragment and saved state to AbstractSavedStateViewModelFactory.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ImageOrientationDetector;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.domain.CountryResolver;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.ImageRotator;
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository;
import com.ixrevan.sns.internal.features.domain.SettingsUseCase;
import com.ixrevan.sns.internal.features.domain.UploadDocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;


public final class PoaViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Used alike by the status repository, the capture presenter, its DocumentSideState and the
     * view model.
     */
    public final Document document;
    /**
     * Every repository, resolver and the dependencies object come from here; ProfileUseCase and
     * both Mrtd use cases take the whole component.
     */
    public final DomainComponent appComponent;

    public PoaViewModelFactory(
            Document document,
            BaseDocumentFragment fragment,
            DomainComponent appComponent,
            Bundle savedInstanceState
    ) {
        super(fragment, savedInstanceState);
        this.document = document;
        this.appComponent = appComponent;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The same use case instance is shared by the capture presenter and the view model
        DocumentUseCase documentUseCase = new DocumentUseCase();
        // Built before the presenter but consumed only by PoaViewModel; it is given the document
        // plus the applicant and dynamic repositories.
        PoaStatusRepository poaStatusRepository = new PoaStatusRepository(this.document,
                (ApplicantRepository) this.appComponent.applicantRepository.getValue(),
                (DynamicRepository) this.appComponent.dynamicRepository.getValue());
        // These two locals feed only PoaViewModel; the presenter and ConfigUseCase below fetch the
        // repositories from appComponent again instead of reusing them.
        CommonRepository commonRepository = (CommonRepository) this.appComponent.commonRepository.getValue();
        DynamicRepository dynamicRepository = (DynamicRepository) this.appComponent.dynamicRepository.getValue();
        // The presenter receives handle twice, once directly and once through DocumentSideState,
        // which is built with SecondSidePolicy.AlwaysPrompt.
        DocumentCapturePresenter documentCapturePresenter = new DocumentCapturePresenter(this.document,
                handle,
                dynamicRepository,
                new DocumentSidenessResolver(dynamicRepository, new SettingsUseCase(dynamicRepository)),
                new ImageRotator(),
                new UploadDocumentsUseCase(this.appComponent),
                new ImageOrientationDetector(),
                new CountryResolver(dynamicRepository),
                documentUseCase,
                new MrtdScanUseCase(this.appComponent),
                new MrtdReadUseCase(this.appComponent),
                new DocumentSideState(handle, this.document, SecondSidePolicy.AlwaysPrompt));
        // One dependencies object serves both the description mapper and the view model.
        DocumentsRepositoryExtensions dependencies = this.appComponent.documentsRepositoryExtensions;
        return new PoaViewModel(this.document,
                commonRepository,
                poaStatusRepository,
                dynamicRepository,
                new NoSelectorDocumentDescriptionMapper(dependencies),
                documentCapturePresenter,
                documentUseCase,
                dependencies);
    }
}
