/*
 * Creates the ResultViewModel for a VerificationResultFragment. The host is the view model of the
 * fragment's parent, which must be a StatusStepHandler. The success flag and identifier type come from
 * the Destination given at construction, and the repositories come from the fragment's service
 * locator.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.jvm.internal.Reflection;

public final class ResultViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final VerificationResultFragment fragment;
    public final Destination destination;

    public ResultViewModelFactory(VerificationResultFragment verificationResultFragment, Destination destination) {
        super(verificationResultFragment, verificationResultFragment.getArguments());
        this.fragment = verificationResultFragment;
        this.destination = destination;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // The parent fragment must be a BaseViewModel2, or this cast throws before the host check
        // below is reached.
        BaseViewModel viewModel = ((BaseViewModel2) this.fragment.getParentFragment()).getViewModel();
        StatusStepHandler resultHost = (StatusStepHandler) (!(viewModel instanceof StatusStepHandler) ? null : viewModel);
        if (resultHost != null) {
            DomainComponent domainComponent = this.fragment.getServiceLocator();
            Destination destination = this.destination;
            // Each repository is read from its holder in the service locator at creation time.
            return new ResultViewModel(resultHost, destination.isSuccess, destination.identifierType, (CommonRepository) domainComponent.commonRepository.getValue(), (DynamicRepository) domainComponent.dynamicRepository.getValue());
        }
        // If the parent's view model is not a StatusStepHandler, a ClassCastException names the
        // two classes and no view model is returned.
        throw new ClassCastException(Reflection.getOrCreateKotlinClass(VerificationResultFragment.class).getSimpleName() + " needs a parent whose view model is a " + Reflection.getOrCreateKotlinClass(StatusStepHandler.class).getSimpleName());
    }
}
