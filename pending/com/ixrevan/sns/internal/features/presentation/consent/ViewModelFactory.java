/*
 * Builds the agreement selector view model for a fragment from the shared domain component,
 * passing the fragment and its bundle to the w1 base.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.AcceptAgreementUseCase;

import unnamed.dk3;
import unnamed.fo4;
import unnamed.w1;

public final class ViewModelFactory extends w1 {
    public final DomainComponent core;

    public ViewModelFactory(AgreementSelectorFragment fragment, DomainComponent domainComponent, Bundle bundle) {
        super(fragment, bundle);
        this.core = domainComponent;
    }

    @Override
    public final fo4 create(String key, Class modelClass, dk3 extras) {
        // key and modelClass are never consulted, so every request yields an
        // AgreementSelectorViewModel. Each call reads the three repositories through getValue,
        // creates a new AcceptAgreementUseCase from core, and forwards core.config and the
        // creation extras.
        return new AgreementSelectorViewModel((CommonRepository) this.core.commonRepository.getValue(), (DynamicRepository2) this.core.dynamicRepository.getValue(), (ApplicantRepository) this.core.applicantRepository.getValue(), new AcceptAgreementUseCase(this.core), this.core.config, extras);
    }
}
