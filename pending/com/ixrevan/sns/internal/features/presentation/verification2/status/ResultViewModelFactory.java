/*
 * Creates the ResultViewModel for a VerificationResultFragment. The host is the view model of the
 * fragment's parent, which must be a ResultHost. The success flag and identifier type come from
 * the Destination given at construction, and the repositories come from the fragment's service
 * locator.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.presentation.base.DocumentDialogBase;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;

import unnamed.dk3;
import unnamed.fo4;
import unnamed.id3;
import unnamed.rf4;
import unnamed.w1;

public final class ResultViewModelFactory extends w1 {
    public final VerificationResultFragment fragment;
    public final Destination destination;

    public ResultViewModelFactory(VerificationResultFragment verificationResultFragment, Destination destination) {
        super(verificationResultFragment, verificationResultFragment.getArguments());
        this.fragment = verificationResultFragment;
        this.destination = destination;
    }

    @Override // unnamed.w1
    public final fo4 create(String str, Class cls, dk3 dk3Var) {
        // The parent fragment must be a BaseViewModel2, or this cast throws before the host check
        // below is reached.
        DocumentDialogBase viewModel = ((BaseViewModel2) this.fragment.getParentFragment()).getViewModel$idensic_mobile_sdk_aar_defaultRelease();
        ResultHost resultHost = (ResultHost) (!(viewModel instanceof ResultHost) ? null : viewModel);
        if (resultHost != null) {
            DomainComponent domainComponent = this.fragment.getServiceLocator$idensic_mobile_sdk_aar_defaultRelease();
            Destination destination = this.destination;
            // Each repository is read from its holder in the service locator at creation time.
            return new ResultViewModel(resultHost, destination.isSuccess, destination.identifierType, (CommonRepository) domainComponent.commonRepository.getValue(), (DynamicRepository2) domainComponent.dynamicRepository.getValue());
        }
        // If the parent's view model is not a ResultHost, rf4.d is called with the names of the
        // two classes and no view model is returned.
        rf4.d(id3.a(VerificationResultFragment.class).d(), id3.a(ResultHost.class).d());
        return null;
    }
}
