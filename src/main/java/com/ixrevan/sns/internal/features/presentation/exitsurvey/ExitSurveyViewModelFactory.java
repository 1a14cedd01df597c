/*
 * Creates ExitSurveyViewModel instances for ExitSurveyFragment. The DomainComponent supplies the
 * common and dynamic repositories and also backs a new ExitSurveyUseCase. The base saved-state
 * factory supplies the StateHandle.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class ExitSurveyViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final DomainComponent dependencies;

    public ExitSurveyViewModelFactory(@NotNull ExitSurveyFragment exitSurveyFragment, @NotNull DomainComponent domainComponent, @Nullable Bundle bundle) {
        // The fragment and the optional bundle go to the base class. The StateHandle later passed
        // to create does not come from this class.
        super(exitSurveyFragment, bundle);
        this.dependencies = domainComponent;
    }

    @NotNull
    @Override
    public final ViewModel create(@NotNull String str, @NotNull Class cls, @NotNull SavedStateHandle stateHandle) {
        // The key and class arguments are not used, so every call builds an ExitSurveyViewModel.
        // Both repositories are fetched through getValue on each call, and each call also gets a
        // new ExitSurveyUseCase.
        return new ExitSurveyViewModel(stateHandle, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue(), new ExitSurveyUseCase(this.dependencies));
    }
}
