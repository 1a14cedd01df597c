/*
 * Builds VerificationHostViewModel for a VerificationStepHostFragment from a SavedStateHandle
 * whose defaults come from the fragment's arguments. create takes repositories and data sources
 * from the fragment's DomainComponent. It gives the same handle to VerificationDataSource,
 * AttemptStorage, InstructionsResolver and the view model, so they all read and write one saved
 * state. The identifier type and the two flags are fixed when the factory is built and are the
 * same for every view model it creates.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver;
import com.ixrevan.sns.internal.features.presentation.verification.VerificationDataSource;

import java.util.Map;
import java.util.Set;

public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final VerificationStepHostFragment fragment;
    public final ValidationIdentifierType identifierType;
    public final boolean isResubmission;
    public final boolean isInitialRequest;

    public ViewModelFactory(VerificationStepHostFragment verificationStepHostFragment, ValidationIdentifierType validationIdentifierType, boolean z, boolean z2) {
        // The fragment serves as the saved-state registry owner, and its arguments, which may be
        // null, become the handle's default values.
        super(verificationStepHostFragment, verificationStepHostFragment.getArguments());
        this.fragment = verificationStepHostFragment;
        this.identifierType = validationIdentifierType;
        this.isResubmission = z;
        this.isInitialRequest = z2;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
        DomainComponent domainComponent = this.fragment.getServiceLocator();
        // The data source map from the component is cast to a raw Map, and the cast fails if the
        // component holds another type.
        VerificationDataSource verificationDataSource = new VerificationDataSource(savedStateHandle, (Map) domainComponent.dataSources.getValue());
        AttemptStorage attemptStorage = new AttemptStorage(savedStateHandle);
        CommonRepository commonRepository = (CommonRepository) domainComponent.commonRepository.getValue();
        DynamicRepository dynamicRepository = (DynamicRepository) domainComponent.dynamicRepository.getValue();
        // InstructionsResolver also gets the dynamic repository and the hardcoded step set from
        // the component, alongside the shared handle.
        InstructionsResolver instructionsResolver = new InstructionsResolver(savedStateHandle, (DynamicRepository) domainComponent.dynamicRepository.getValue(), (Set) domainComponent.hardcodedSteps.getValue());
        return new VerificationHostViewModel(this.identifierType, this.isResubmission, this.isInitialRequest, verificationDataSource, attemptStorage, commonRepository, dynamicRepository, savedStateHandle, instructionsResolver);
    }
}
