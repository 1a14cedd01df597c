/*
 * Builds EidMainViewModel instances from a saved-state Bundle and the domain dependency component.
 * On create it reads the mobile token, eID URL, certificate PEM and eKYC confirmation id from the
 * bundle. It wraps the confirmation id in an EkycConfirmationUseCase together with the applicant
 * and dynamic repositories. It then passes the three strings, the use case, the handle and the common
 * and dynamic repositories to the view model. The EidMainState and the bundle also go to the
 * AbstractSavedStateViewModelFactory superclass.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycConfirmationUseCase;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EidMainViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DomainComponent dependencies;

    public final Bundle savedState;

    public EidMainViewModelFactory(EidMainState eidMainState, DomainComponent domainComponent, Bundle bundle) {
        super(eidMainState, bundle);
        this.dependencies = domainComponent;
        this.savedState = bundle;
    }

    @Override
    public ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // Each key is read only when a bundle exists. With no bundle, or a missing key, the value
        // passed on is null.
        Bundle bundle = this.savedState;
        String str2 = null;
        String string = bundle != null ? bundle.getString("eid_mobile_token", null) : null;
        Bundle bundle2 = this.savedState;
        String string2 = bundle2 != null ? bundle2.getString("eid_url", null) : null;
        Bundle bundle3 = this.savedState;
        String string3 = bundle3 != null ? bundle3.getString("eid_certificate_pem", null) : null;
        Bundle bundle4 = this.savedState;
        if (bundle4 != null) {
            str2 = bundle4.getString("ekyc_confirmation_id", null);
        }
        // dynamicRepository.getValue() is called twice, once for the use case and once for the
        // view model, and each receives what that Lazy returns.
        return new EidMainViewModel(string, string2, string3, new EkycConfirmationUseCase(str2, (ApplicantRepository) this.dependencies.applicantRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue()), handle, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue());
    }
}
