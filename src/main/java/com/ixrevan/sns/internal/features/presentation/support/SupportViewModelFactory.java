/*
 * Builds SupportViewModel instances from the DomainComponent held since construction, taking its
 * core state and three repositories from it.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {
    public final DomainComponent a;

    public SupportViewModelFactory(DomainComponent domainComponent) {
        this.a = domainComponent;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The cls argument is never consulted: every call returns a new SupportViewModel whatever
        // class is requested. This factory therefore fits only that type. The repositories are
        // read through getValue on the component each time.
        DomainComponent domainComponent = this.a;
        return new SupportViewModel(domainComponent.coreState, (SettingsRepository) domainComponent.settingsRepository.getValue(), (CommonRepository) domainComponent.commonRepository.getValue(), (DynamicRepository) domainComponent.dynamicRepository.getValue());
    }
}
