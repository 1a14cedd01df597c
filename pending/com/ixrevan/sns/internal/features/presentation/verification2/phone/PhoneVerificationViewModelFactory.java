package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.PhoneDomainInteractor;

import unnamed.AbstractSavedStateViewModelFactory;
import unnamed.ClassReflection;
import unnamed.SavedStateHandle;
import unnamed.TypeChecks;
import unnamed.ViewModel;

/**
 * Creates PhoneVerificationViewModel, with a SavedStateHandle seeded from the fragment arguments.
 */
public final class PhoneVerificationViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final PhoneVerificationFragment fragment;

    public PhoneVerificationViewModelFactory(PhoneVerificationFragment phoneVerificationFragment) {
        super(phoneVerificationFragment, phoneVerificationFragment.getArguments());
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        // The parent fragment must implement BaseViewModel2. If it does not, this cast fails
        // before any check below runs.
        BaseViewModel viewModel = ((BaseViewModel2) this.fragment.getParentFragment()).getViewModel$idensic_mobile_sdk_aar_defaultRelease();
        // Anything other than a PhoneVerificationHost is treated as null, which leads to the cast
        // error below.
        PhoneVerificationHost host = viewModel instanceof PhoneVerificationHost ? (PhoneVerificationHost) viewModel : null;
        if (host != null) {
            DomainComponent serviceLocator = this.fragment.getServiceLocator$idensic_mobile_sdk_aar_defaultRelease();
            // The repositories come from lazy values, so the interactor and the view model receive
            // the same instances.
            return new PhoneVerificationViewModel(host, new PhoneDomainInteractor((CommonRepository) serviceLocator.commonRepository.getValue(), (DynamicRepository2) serviceLocator.dynamicRepository.getValue()), serviceLocator.documentsRepositoryExtensions, (CommonRepository) serviceLocator.commonRepository.getValue(), (DynamicRepository2) serviceLocator.dynamicRepository.getValue(), savedStateHandle);
        }
        // Reached only when the parent view model is not a PhoneVerificationHost. The error
        // message names both classes.
        TypeChecks.throwCastError(ClassReflection.getKotlinClass(PhoneVerificationFragment.class).getSimpleName(), ClassReflection.getKotlinClass(PhoneVerificationHost.class).getSimpleName());
        return null;
    }
}
