/*
 * Factory for ESignViewModel. The fragment and bundle go to the base factory, which passes a
 * StateHandle to create. create ignores key and cls and always builds a new ESignViewModel. It
 * pulls the common, dynamic and applicant repositories from the DomainComponent's lazy values, and
 * it creates a fresh instance of each of the five e-sign use cases for every view model.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.esign.ESignConfirmOtpUseCase;
import com.ixrevan.sns.internal.features.domain.esign.DownloadDocumentUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignFetchUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignLoadUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignRequestOtpUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignSubmitUseCase;

import java.io.File;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EsignViewModelFactory extends AbstractSavedStateViewModelFactory {
    
    public final DomainComponent appContext;
    
    /**
     * The same bundle given to the base factory, which is handed on to every view model this
     * factory creates.
     */
    public final Bundle L$0;
    
    public EsignViewModelFactory(ESignFragment eSignFragment, DomainComponent domainComponent, Bundle bundle) {
        super(eSignFragment, bundle);
        this.appContext = domainComponent;
        this.L$0 = bundle;
    }

    @Override
    public ViewModel create(String key, Class cls, SavedStateHandle handle) {
        // Reading the lazy repository values here may create them on first use. The download
        // directory is "sns_download" under the app cache directory.
        return new ESignViewModel(this.L$0, handle, (CommonRepository)appContext.commonRepository.getValue(), (DynamicRepository)appContext.dynamicRepository.getValue(), (ApplicantRepository)appContext.applicantRepository.getValue(), new File(appContext.context.getCacheDir(), "sns_download"), new ESignLoadUseCase(), new ESignSubmitUseCase(), new ESignRequestOtpUseCase(), new ESignFetchUseCase(new DownloadDocumentUseCase()), new ESignConfirmOtpUseCase());
    }
}
