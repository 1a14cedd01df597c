/*
 * Builds a PaymentMethodUploadViewModel each time create is called. create first wires a
 * DocumentCapturePresenter from the stored document and from repositories, resolvers and use cases taken
 * from the domain component. It then passes that presenter, the document, the photo
 * amount and one shared DocumentUseCase into the PaymentMethodUploadViewModel it returns. The
 * constructor only stores its inputs and forwards the fragment and saved state to
 * AbstractSavedStateViewModelFactory, so the fields create reads are set before any call.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.common.ImageOrientationDetector;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.CountryResolver;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.ImageRotator;
import com.ixrevan.sns.internal.features.domain.SettingsUseCase;
import com.ixrevan.sns.internal.features.domain.UpdateProfileUseCase;
import com.ixrevan.sns.internal.features.domain.UploadDocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

public final class UploadViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Handed to DocumentCapturePresenter, to its DocumentSideState and to PaymentMethodUploadViewModel,
     * so all three work on the same document.
     */
    public final Document document;
    /**
     * Reaches only PaymentMethodUploadViewModel; the inner presenter never receives it.
     */
    public final PhotosAmount photosAmount;
    /**
     * Source of every repository, resolver and dependencies object used in create; the upload use
     * case and both Mrtd use cases receive the whole component rather than single repositories.
     */
    public final DomainComponent domainComponent;

    public UploadViewModelFactory(
            Document document,
            PhotosAmount photosAmount,
            BankCardUploadFragment fragment,
            DomainComponent domainComponent,
            Bundle savedInstanceState
    ) {
        // The fragment and saved state go only to the superclass; this class keeps no reference of
        // its own to the fragment.
        super(fragment, savedInstanceState);
        this.document = document;
        this.photosAmount = photosAmount;
        this.domainComponent = domainComponent;
    }

    /**
     * key and modelClass are never read, so every request gets a PaymentMethodUploadViewModel
     * whatever class is asked for. Each call builds a new graph, including a new
     * presenter.
     */
    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The same use case instance is shared by the presenter and the upload view model
        DocumentUseCase documentUseCase = new DocumentUseCase();
        DynamicRepository dynamicRepository = (DynamicRepository) this.domainComponent.dynamicRepository.getValue();
        // handle is passed both directly and through DocumentSideState, which is built with
        // SecondSidePolicy.AlwaysPrompt.
        DocumentCapturePresenter documentsViewModel = new DocumentCapturePresenter(this.document,
                handle,
                dynamicRepository,
                new DocumentSidenessResolver(dynamicRepository, new SettingsUseCase(dynamicRepository)),
                new ImageRotator(),
                new UploadDocumentsUseCase(this.domainComponent),
                new ImageOrientationDetector(),
                new CountryResolver(dynamicRepository),
                documentUseCase,
                new MrtdScanUseCase(this.domainComponent),
                new MrtdReadUseCase(this.domainComponent),
                new DocumentSideState(handle, this.document, SecondSidePolicy.AlwaysPrompt));
        // The presenter is passed in as a constructor argument here rather than returned,
        // so callers only receive the outer one. UpdateProfileUseCase is built from the applicant
        // and dynamic repositories.
        return new PaymentMethodUploadViewModel(
                this.document,
                this.photosAmount,
                (CommonRepository) this.domainComponent.commonRepository.getValue(), 
                dynamicRepository,
                documentsViewModel,
                new NoSelectorDocumentDescriptionMapper(this.domainComponent.documentsRepositoryExtensions),
                new UpdateProfileUseCase((ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue(), 
                                         dynamicRepository),
                this.domainComponent.domainDependencies,
                documentUseCase);
    }
}
