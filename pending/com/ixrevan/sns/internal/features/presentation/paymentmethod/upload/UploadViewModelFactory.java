/*
 * Builds a PaymentMethodUploadViewModel each time create is called. create first wires a
 * DocumentsViewModel from the stored document and from repositories, resolvers and use cases taken
 * from the domain component. It then passes that DocumentsViewModel, the document, the photo
 * amount and one shared DocumentUseCase into the PaymentMethodUploadViewModel it returns. The
 * constructor only stores its inputs and forwards the fragment and saved state to w1, so the
 * fields create reads are set before any call.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ContextHolder;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.ProfileUseCase;
import com.ixrevan.sns.internal.features.domain.UpdateProfileUseCase;
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

import unnamed.dk3;
import unnamed.fo4;
import unnamed.w1;

public final class UploadViewModelFactory extends w1 {
    /**
     * Handed to DocumentsViewModel, to its DocumentSideState and to PaymentMethodUploadViewModel,
     * so all three work on the same document.
     */
    public final Document document;
    /**
     * Reaches only PaymentMethodUploadViewModel; the inner DocumentsViewModel never receives it.
     */
    public final PhotosAmount photosAmount;
    /**
     * Source of every repository, resolver and dependencies object used in create; ProfileUseCase
     * and both Mrtd use cases receive the whole component rather than single repositories.
     */
    public final DomainComponent domainComponent;

    public UploadViewModelFactory(
            Document document,
            PhotosAmount photosAmount,
            BankCardUploadFragment fragment,
            DomainComponent domainComponent,
            Bundle savedInstanceState
    ) {
        // The fragment and saved state go only to w1; this class keeps no reference of its own to
        // the fragment.
        super(fragment, savedInstanceState);
        this.document = document;
        this.photosAmount = photosAmount;
        this.domainComponent = domainComponent;
    }

    /**
     * key and modelClass are never read, so every request gets a PaymentMethodUploadViewModel
     * whatever class is asked for. Each call builds a new graph, including a new
     * DocumentsViewModel.
     */
    @Override
    public final fo4 create(String key, Class modelClass, dk3 handle) {
        // The same use case instance is shared by the documents view model and the upload view model
        DocumentUseCase documentUseCase = new DocumentUseCase(0);
        // handle is passed both directly and through DocumentSideState, which is built with
        // SecondSidePolicy.AlwaysPrompt; ConfigUseCase pairs the common and dynamic repositories.
        DocumentsViewModel documentsViewModel = new DocumentsViewModel(this.document,
                handle,
                (DynamicRepository2) this.domainComponent.dynamicRepository.getValue(),
                (DocumentSidenessResolver) this.domainComponent.documentSidenessResolver.getValue(),
                new DocumentPolicy(),
                new ProfileUseCase(this.domainComponent),
                (ContextHolder) this.domainComponent.contextHolder.getValue(),
                new ConfigUseCase(
                        (CommonRepository) this.domainComponent.commonRepository.getValue(),
                        (DynamicRepository2) this.domainComponent.dynamicRepository.getValue()),
                documentUseCase,
                new MrtdScanUseCase(this.domainComponent),
                new MrtdReadUseCase(this.domainComponent),
                new DocumentSideState(handle, this.document, SecondSidePolicy.AlwaysPrompt));
        // The inner view model is passed in as a constructor argument here rather than returned,
        // so callers only receive the outer one. UpdateProfileUseCase is built from the applicant
        // and dynamic repositories.
        return new PaymentMethodUploadViewModel(
                this.document,
                this.photosAmount,
                (CommonRepository) this.domainComponent.commonRepository.getValue(), 
                (DynamicRepository2) this.domainComponent.dynamicRepository.getValue(),
                documentsViewModel,
                new NoSelectorDocumentDescriptionMapper(this.domainComponent.dependencies),
                new UpdateProfileUseCase((ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue(), 
                                         (DynamicRepository2) this.domainComponent.dynamicRepository.getValue()),
                this.domainComponent.dependencies,
                documentUseCase);
    }
}
