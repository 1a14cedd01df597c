package com.ixrevan.sns.internal.features.presentation.verification2.code;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.RequestCodeUseCase;
import com.ixrevan.sns.internal.features.domain.VerifyCodeUseCase;

import unnamed.ClassReflection;
import unnamed.FactoryErrors;
import unnamed.SavedStateFactory;
import unnamed.ViewModelBase;
import unnamed.ViewModelExtras;

/**
 * Builds the code view model from the fragment's code input and the parent fragment's view model.
 * The parent's view model must be a ToggleProgressContinuation.
 */
public final class ViewModelFactory extends SavedStateFactory {
    public final VerificationCodeFragment this$0;
    public final CodeInput codeInput;

    public ViewModelFactory(VerificationCodeFragment verificationCodeFragment, CodeInput codeInput) {
        super(verificationCodeFragment, verificationCodeFragment.getArguments());
        this.this$0 = verificationCodeFragment;
        this.codeInput = codeInput;
    }

    @Override
    public final ViewModelBase create(String str, Class cls, ViewModelExtras extras) {
        // Throws ClassCastException if the parent fragment is not a BaseViewModel2. A null parent
        // passes the cast but then fails on the call.
        BaseViewModel parentViewModel = ((BaseViewModel2) this.this$0.getParentFragment())
                .getViewModel$idensic_mobile_sdk_aar_defaultRelease();
        ToggleProgressContinuation viewModel = (ToggleProgressContinuation) (!(parentViewModel instanceof ToggleProgressContinuation) ? null : parentViewModel);
        if (viewModel != null) {
            DomainComponent serviceLocator = this.this$0.getServiceLocator$idensic_mobile_sdk_aar_defaultRelease();
            CodeInput codeInput = this.codeInput;
            return new VerificationCodeViewModel(viewModel,
                    codeInput.identifier,
                    codeInput.identifierType,
                    new RequestCodeUseCase((ApplicantRepository) serviceLocator.applicantRepository.getValue()),
                    new VerifyCodeUseCase((ApplicantRepository) serviceLocator.applicantRepository.getValue()),
                    (CommonRepository) serviceLocator.commonRepository.getValue(),
                    (DynamicRepository2) serviceLocator.dynamicRepository.getValue()
            );
        }
        // If the parent view model has another type, the failure is reported with both class
        // names. The null return is reached only if that call returns.
        FactoryErrors.fail(ClassReflection.classOf(VerificationCodeFragment.class).name(), ClassReflection.classOf(ToggleProgressContinuation.class).name());
        return null;
    }
}
