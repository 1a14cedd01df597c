/*
 * Saved-state view model factory for the phone verification fragment: it takes the parent
 * fragment's view model as the step host and builds a new PhoneVerificationViewModel from the
 * fragment's service locator. The fragment is the saved-state owner and its arguments are the
 * default state.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.PhoneDomainInteractor;

import kotlin.jvm.internal.Reflection;

public final class PhoneVerificationViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final PhoneVerificationFragment fragment;

    public PhoneVerificationViewModelFactory(PhoneVerificationFragment phoneVerificationFragment) {
        super(phoneVerificationFragment, phoneVerificationFragment.getArguments());
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        // Whatever key and class are requested, this factory only builds a
        // PhoneVerificationViewModel; the parent fragment must be a BaseViewModel2 for this cast
        // to hold.
        BaseViewModel viewModel = ((BaseViewModel2) this.fragment.getParentFragment()).getViewModel();
        // Anything other than a PhoneStepHandler is treated as null, which leads to the cast
        // error below.
        PhoneStepHandler host = viewModel instanceof PhoneStepHandler ? (PhoneStepHandler) viewModel : null;
        if (host != null) {
            DomainComponent serviceLocator = this.fragment.getServiceLocator();
            // The same common and dynamic repositories go both into the PhoneDomainInteractor and
            // directly into the view model; the SavedStateHandle comes from the base factory.
            return new PhoneVerificationViewModel(host, new PhoneDomainInteractor((CommonRepository) serviceLocator.commonRepository.getValue(), (DynamicRepository) serviceLocator.dynamicRepository.getValue()), serviceLocator.documentsRepositoryExtensions, (CommonRepository) serviceLocator.commonRepository.getValue(), (DynamicRepository) serviceLocator.dynamicRepository.getValue(), savedStateHandle);
        }
        // Reached only when the parent view model is not a PhoneStepHandler. The error
        // message names both classes.
        throw new ClassCastException(Reflection.getOrCreateKotlinClass(PhoneVerificationFragment.class).getSimpleName() + " needs a parent whose view model is a " + Reflection.getOrCreateKotlinClass(PhoneStepHandler.class).getSimpleName());
    }
}
