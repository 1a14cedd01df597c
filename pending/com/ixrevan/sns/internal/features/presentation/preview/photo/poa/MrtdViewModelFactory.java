/*
 * Builds the ProofOfAddressViewModel for one Document from a DomainComponent, wiring a fresh set
 * of use cases, a PoaStatusRepository and a DocumentCapturePresenter on every create call.
 * Repositories are taken from holders on the component through getValue at each point where they
 * are needed. The SavedStateHandle value given to create reaches the presenter, its DocumentSideState and the
 * view model, and a single ConfigUseCase instance is shared by the presenter and the view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ContextHolder;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.domain.DomainDependencies;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDataRepository;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository;
import com.ixrevan.sns.internal.features.domain.ProfileUseCase;
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideState;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;


public final class MrtdViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DomainComponent dependencies;

    /**
     * owner and bundle go to the AbstractSavedStateViewModelFactory base; the document and component are kept for create.
     */
    public MrtdViewModelFactory(Document document, ProofOfAddressFragment owner, DomainComponent domainComponent, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle dk3Var) {
        // Built once per create and handed to both the presenter and the view model.
        ConfigUseCase configUseCase = new ConfigUseCase((CommonRepository) this.dependencies.commonRepository.getValue(),
                (DynamicDataRepository) this.dependencies.dynamicRepository.getValue());
        Document document = this.document;
        CommonRepository commonRepository = (CommonRepository) this.dependencies.commonRepository.getValue();
        DynamicDataRepository dynamicRepository = (DynamicDataRepository) this.dependencies.dynamicRepository.getValue();
        DomainComponent dependencies = this.dependencies;
        DomainDependencies domainDependencies = dependencies.domainDependencies;
        // MrtdSettings receives the whole component rather than single repositories.
        MrtdSettings mrtdSettings = new MrtdSettings(dependencies);
        // Status is scoped to this factory's document, together with the applicant and dynamic
        // repositories.
        PoaStatusRepository poaStatusRepository = new PoaStatusRepository(this.document,
                (ApplicantRepositoryHolder) this.dependencies.applicantRepository.getValue(),
                (DynamicDataRepository) this.dependencies.dynamicRepository.getValue());
        // The presenter combines document capture collaborators with MRTD scan and read use cases,
        // each built fresh from the component on this call.
        DocumentCapturePresenter documentCapturePresenter = new DocumentCapturePresenter(this.document, dk3Var,
                (DynamicDataRepository) this.dependencies.dynamicRepository.getValue(),
                (DocumentSidenessResolver) this.dependencies.sidenessResolver.getValue(),
                new DocumentPolicy(), new ProfileUseCase(this.dependencies),
                (ContextHolder) this.dependencies.contextHolder.getValue(), configUseCase, new DocumentUseCase(),
                new MrtdScanUseCase(this.dependencies),
                new MrtdReadUseCase(this.dependencies),
                new DocumentSideState(dk3Var, this.document, SecondSidePolicy.AlwaysPrompt));
        DocumentDescriptionMapper documentDescriptionMapper = new DocumentDescriptionMapper(this.dependencies.domainDependencies);
        // Argument order: document, the SavedStateHandle value, the two repositories and domain dependencies,
        // then ConfigUseCase, presenter, settings, status repository and description mapper.
        return new ProofOfAddressViewModel(document, dk3Var, commonRepository, dynamicRepository, domainDependencies,
                configUseCase, documentCapturePresenter, mrtdSettings, poaStatusRepository, documentDescriptionMapper);
    }
}
