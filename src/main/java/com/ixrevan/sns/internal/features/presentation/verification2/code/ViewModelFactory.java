/*
 * Creates VerificationCodeViewModel instances through the saved-state view model factory, tied to
 * the fragment and its arguments. Each creation takes repositories from the fragment's service
 * locator. It wraps the applicant repository in new request and verify use cases and passes on the
 * code input's identifier and verification type. The key, requested class and SavedStateHandle
 * given to create play no part in building the view model.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.RequestCodeUseCase;
import com.ixrevan.sns.internal.features.domain.VerifyCodeUseCase;

import kotlin.jvm.internal.Reflection;

/**
 * Builds the code view model from the fragment's code input and the parent fragment's view model.
 * The parent's view model must be a CodeStepHandler.
 */
public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final VerificationCodeFragment this$0;
    public final CodeInput codeInput;

    public ViewModelFactory(VerificationCodeFragment verificationCodeFragment, CodeInput codeInput) {
        // Passing the fragment as the saved state registry owner and its arguments as default
        // state lets AbstractSavedStateViewModelFactory supply a SavedStateHandle.
        super(verificationCodeFragment, verificationCodeFragment.getArguments());
        this.this$0 = verificationCodeFragment;
        this.codeInput = codeInput;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // The parent fragment is cast to BaseViewModel2 without a check, so a parent of any other
        // type throws ClassCastException here, before the descriptive exception below is reached.
        BaseViewModel parentViewModel = ((BaseViewModel2) this.this$0.getParentFragment())
                .getViewModel();
        // A parent view model that is not a CodeStepHandler becomes null here, which leads to the
        // exception at the end.
        CodeStepHandler viewModel = (CodeStepHandler) (!(parentViewModel instanceof CodeStepHandler) ? null : parentViewModel);
        if (viewModel != null) {
            // Both use cases get the applicant repository from the same delegate, so they share
            // whatever instance it yields.
            DomainComponent serviceLocator = this.this$0.getServiceLocator();
            CodeInput codeInput = this.codeInput;
            return new VerificationCodeViewModel(viewModel,
                    codeInput.identifier,
                    codeInput.verificationType,
                    new RequestCodeUseCase((ApplicantRepository) serviceLocator.applicantRepository.getValue()),
                    new VerifyCodeUseCase((ApplicantRepository) serviceLocator.applicantRepository.getValue()),
                    (CommonRepository) serviceLocator.commonRepository.getValue(),
                    (DynamicRepository) serviceLocator.dynamicRepository.getValue()
            );
        }
        // If the parent view model has another type, the failure is reported with both class
        // names.
        throw new ClassCastException(Reflection.getOrCreateKotlinClass(VerificationCodeFragment.class).getSimpleName() + " needs a parent whose view model is a " + Reflection.getOrCreateKotlinClass(CodeStepHandler.class).getSimpleName());
    }
}
