/*
 * Saved-state ViewModel factory that builds an ErrorScreenViewModel for an ErrorController. It
 * reads the error, id-doc-set type and request key from the arguments bundle and fills defaults
 * for the first two when they are missing. The navigator comes from the hosting SNSAppActivity
 * through appListener, and the repositories come from the DomainComponent.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import android.os.BaseBundle;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;

public final class ErrorScreenViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainComponent domainComponent;
    public final AppListener appListener;
    public final Bundle arguments;

    public ErrorScreenViewModelFactory(ErrorController errorController, DomainComponent domainComponent, AppListener appListener, Bundle bundle) {
        // The ErrorController serves as the saved-state registry owner, and the same bundle is
        // given as default arguments for the SavedStateHandle.
        super(errorController, bundle);
        this.domainComponent = domainComponent;
        this.appListener = appListener;
        this.arguments = bundle;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        String string;
        ApiError apiError;
        AppListener appListener = this.appListener;
        if (appListener != null) {
            // appListener is cast to SNSAppActivity, so any other AppListener type throws
            // ClassCastException here.
            MainNavigator mainNavigator = ((SNSAppActivity) appListener).getMainViewModel().getNavigator();
            Bundle bundle = this.arguments;
            // A null bundle or an absent arg_error gives a new ErrorDetails, which the view model
            // maps to the fatal screen.
            if (bundle == null || (apiError = (ApiError) BundleUtils.getParcelable(bundle, "arg_error", ApiError.class, null)) == null) {
                apiError = new ErrorDetails();
            }
            BaseBundle baseBundle = this.arguments;
            // A null bundle or a missing key falls back to TYPE_UNKNOWN.
            if (baseBundle == null || (string = baseBundle.getString("arg_iddocsettype")) == null) {
                string = "TYPE_UNKNOWN";
            }
            BaseBundle baseBundle2 = this.arguments;
            // Unlike the other two arguments, the request key gets no default and may stay null.
            String string2 = baseBundle2 != null ? baseBundle2.getString("arg_request_key") : null;
            DomainComponent domainComponent = this.domainComponent;
            // Both repositories are read from their Lazy holders here, which initializes them on
            // first use.
            return new ErrorScreenViewModel(apiError, string, string2, mainNavigator, domainComponent.domainDependencies, (CommonRepository) domainComponent.commonRepository.getValue(), (DynamicRepository) this.domainComponent.dynamicRepository.getValue());
        }
        // Reached only when appListener is null.
        throw new IllegalStateException("SNSErrorFragment requires appListener for ErrorController");
    }
}
