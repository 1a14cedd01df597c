package com.ixrevan.sns.internal.features.presentation.error;

import android.os.BaseBundle;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.MainViewModel;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import unnamed.d2;
import unnamed.dk3;
import unnamed.fo4;
import unnamed.w1;

/**
 * Creates ErrorScreenViewModel from the fragment arguments and the domain component.
 */
public final class ErrorScreenViewModelFactory extends w1 {
    public final DomainComponent domainComponent;
    public final AppListener appListener;
    public final Bundle arguments;

    public ErrorScreenViewModelFactory(ErrorController errorController, DomainComponent domainComponent, AppListener appListener, Bundle bundle) {
        super(errorController, bundle);
        this.domainComponent = domainComponent;
        this.appListener = appListener;
        this.arguments = bundle;
    }

    @Override
    public final fo4 create(String str, Class cls, dk3 handle) {
        String string;
        ApiError apiError;
        AppListener appListener = this.appListener;
        // With no appListener there is no navigator to report to, so d2.g is called and null is
        // returned.
        if (appListener != null) {
            // The cast means any AppListener that is not an SNSAppActivity throws
            // ClassCastException here.
            MainNavigator mainNavigator = ((MainViewModel) ((SNSAppActivity) appListener).mainViewModel.getValue()).getNavigator();
            Bundle bundle = this.arguments;
            // A missing bundle or arg_error falls back to an empty ErrorDetails, which the view
            // model maps to the fatal screen.
            if (bundle == null || (apiError = (ApiError) BundleUtils.getParcelableCompat(bundle, "arg_error", ApiError.class, null)) == null) {
                apiError = new ErrorDetails(null, null, null, 7);
            }
            BaseBundle baseBundle = this.arguments;
            // A missing arg_iddocsettype becomes "TYPE_UNKNOWN".
            if (baseBundle == null || (string = baseBundle.getString("arg_iddocsettype")) == null) {
                string = "TYPE_UNKNOWN";
            }
            BaseBundle baseBundle2 = this.arguments;
            // arg_request_key has no default, so null is passed on to the ErrorClosure.
            String string2 = baseBundle2 != null ? baseBundle2.getString("arg_request_key") : null;
            DomainComponent domainComponent = this.domainComponent;
            // The lazy repositories are resolved only when a view model is actually created.
            return new ErrorScreenViewModel(apiError, string, string2, mainNavigator, domainComponent.domainDependencies, (CommonRepository) domainComponent.commonRepository.getValue(), (DynamicRepository2) this.domainComponent.dynamicRepository.getValue());
        }
        d2.g("SNSErrorFragment requires appListener for ErrorController");
        return null;
    }
}
