/*
 * Creates ApplicantDataViewModel instances for an ApplicantDataFragment. It holds the document and
 * the DomainComponent, and on each create call it assembles the view model's dependencies from the
 * component's repository holders.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.CommonUtils;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ApplicantDataViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DomainComponent domain;

    public ApplicantDataViewModelFactory(Document document, ApplicantDataFragment fragment, DomainComponent domainComponent, Bundle bundle) {
        // The fragment and bundle go to the superclass. The handle that create later receives is
        // passed straight to the view model.
        super(fragment, bundle);
        this.document = document;
        this.domain = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // Each call builds a new ConfigUseCase and CommonUtils. The repositories are read through
        // getValue from the DomainComponent, and the same common and dynamic repository holders
        // feed both the view model and its ConfigUseCase.
        return new ApplicantDataViewModel(this.document, handle, (CommonRepository) this.domain.commonRepository.getValue(),
                (DynamicRepository) this.domain.dynamicRepository.getValue(),
                new ConfigUseCase((CommonRepository) this.domain.commonRepository.getValue(),
                (DynamicRepository) this.domain.dynamicRepository.getValue()), new CommonUtils(),
                (ApplicantRepository) this.domain.applicantRepository.getValue());
    }
}
