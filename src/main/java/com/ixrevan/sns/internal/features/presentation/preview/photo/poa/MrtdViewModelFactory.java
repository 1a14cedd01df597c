/*
 * Builds the ProofOfAddressViewModel for one Document from a DomainComponent, wiring a fresh set
 * of use cases, a PoaStatusRepository and a DocumentCapturePresenter on every create call.
 * Repositories are taken from holders on the component through getValue at each point where they
 * are needed. The SavedStateHandle value given to create reaches the presenter, its DocumentSideState and the
 * view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.ImageOrientationDetector;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.domain.DomainDependencies;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.CountryResolver;
import com.ixrevan.sns.internal.features.domain.DocumentPolicy;
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver;
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository;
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
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        Document document = this.document;
        CommonRepository commonRepository = (CommonRepository) this.dependencies.commonRepository.getValue();
        DynamicRepository dynamicRepository = (DynamicRepository) this.dependencies.dynamicRepository.getValue();
        DomainComponent dependencies = this.dependencies;
        DomainDependencies domainDependencies = dependencies.domainDependencies;
        // MrtdSettings receives the whole component rather than single repositories.
        MrtdSettings mrtdSettings = new MrtdSettings(dependencies);
        // Status is scoped to this factory's document, together with the applicant and dynamic
        // repositories.
        PoaStatusRepository poaStatusRepository = new PoaStatusRepository(this.document,
                (ApplicantRepository) this.dependencies.applicantRepository.getValue(),
                (DynamicRepository) this.dependencies.dynamicRepository.getValue());
        // The presenter combines document capture collaborators with MRTD scan and read use cases,
        // each built fresh from the component on this call.
        DocumentCapturePresenter documentCapturePresenter = new DocumentCapturePresenter(this.document, handle,
                (DynamicRepository) this.dependencies.dynamicRepository.getValue(),
                new DocumentSidenessResolver(dynamicRepository, new SettingsUseCase(dynamicRepository)),
                new ImageRotator(), new UploadDocumentsUseCase(this.dependencies),
                new ImageOrientationDetector(), new CountryResolver(dynamicRepository), new DocumentUseCase(),
                new MrtdScanUseCase(this.dependencies),
                new MrtdReadUseCase(this.dependencies),
                new DocumentSideState(handle, this.document, SecondSidePolicy.AlwaysPrompt));
        DocumentDescriptionMapper documentDescriptionMapper = new DocumentDescriptionMapper(this.dependencies.domainDependencies);
        // Argument order: document, the SavedStateHandle value, the two repositories and domain dependencies,
        // then the document policy, presenter, settings, status repository and description mapper.
        return new ProofOfAddressViewModel(document, handle, commonRepository, dynamicRepository, domainDependencies,
                new DocumentPolicy(), documentCapturePresenter, mrtdSettings, poaStatusRepository, documentDescriptionMapper);
    }
}
