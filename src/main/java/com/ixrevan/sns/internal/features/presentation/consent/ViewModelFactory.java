/*
 * Builds the agreement selector view model for a fragment from the shared domain component,
 * passing the fragment and its bundle to the AbstractSavedStateViewModelFactory base.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.AcceptAgreementUseCase;

public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainComponent core;

    public ViewModelFactory(AgreementSelectorFragment fragment, DomainComponent domainComponent, Bundle bundle) {
        super(fragment, bundle);
        this.core = domainComponent;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle extras) {
        // key and modelClass are never consulted, so every request yields an
        // AgreementSelectorViewModel. Each call reads the three repositories through getValue,
        // creates a new AcceptAgreementUseCase from core, and forwards core.domainDependencies
        // (what the agreement's texts are built with) and the saved state.
        return new AgreementSelectorViewModel((CommonRepository) this.core.commonRepository.getValue(), (DynamicRepository) this.core.dynamicRepository.getValue(), (ApplicantRepository) this.core.applicantRepository.getValue(), new AcceptAgreementUseCase(this.core), this.core.domainDependencies, extras);
    }
}
