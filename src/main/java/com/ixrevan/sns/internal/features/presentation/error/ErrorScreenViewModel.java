/*
 * View model for an error page that keeps the ApiError, the id-doc-set type and a request key, and
 * picks the analytics Screen from the error's subtype. View state comes from an
 * ErrorViewStateProducer run inside a cold flow. On close it sends an ErrorClosure with the
 * current outcome to the main navigator; outcome starts as CANCELLED.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.CloseReason;
import com.ixrevan.sns.internal.core.domain.DomainDependencies;
import com.ixrevan.sns.internal.core.presentation.screen.base.ErrorClosure;
import com.ixrevan.sns.internal.core.presentation.screen.base.ErrorClosure$Outcome;
import com.ixrevan.sns.internal.core.presentation.screen.base.OutcomeSink;
import com.ixrevan.sns.internal.features.data.model.common.ActionError;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails;
import com.ixrevan.sns.internal.features.data.model.common.NetworkError;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ErrorScreenViewModel extends BaseScreenViewModel {
    public final OutcomeSink outcomeSink;
    public final DocumentsRepositoryExtensions repositoryExtensions;
    public final ApiError error;
    public final String idDocSetType;
    public final String requestKey;
    public final Screen screen;
    /**
     * Mutable; whatever value it holds when onFinishCalled runs is the outcome sent in the
     * ErrorClosure.
     */
    public ErrorClosure$Outcome outcome;

    public ErrorScreenViewModel(ApiError apiError, String str, String str2, MainNavigator mainNavigator, DomainDependencies domainDependencies, CommonRepository commonRepository, DynamicRepository dynamicRepository2) {
        super(commonRepository, dynamicRepository2, new ViewStateFlowConfig(1));
        Screen screen;
        // Kept as an OutcomeSink, but the constructor takes a MainNavigator, which onFinishCalled
        // casts it back to.
        this.outcomeSink = mainNavigator;
        this.repositoryExtensions = domainDependencies;
        this.error = apiError;
        this.idDocSetType = str;
        this.requestKey = str2;
        // Checks run in order: ErrorDetails gives the fatal screen, then NetworkError the network
        // screen, then ActionError the action screen; anything else, null included, maps to
        // Screen.Other. For example, a NetworkError that is not an ErrorDetails yields
        // OopsNetworkScreen.
        if (apiError instanceof ErrorDetails) {
            screen = Screen.OopsFatalScreen;
        } else {
            screen = apiError instanceof NetworkError ? Screen.OopsNetworkScreen : apiError instanceof ActionError ? Screen.OopsActionScreen : Screen.Other;
        }
        this.screen = screen;
        this.outcome = ErrorClosure$Outcome.CANCELLED;
    }

    @Override
    public final Flow buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        // Each collection of the returned flow starts a new producer, given the input and this
        // view model.
        return FlowKt.flow(new ErrorViewStateProducer(viewStateFlowInput, this, null));
    }

    public final void onHandleError(ApiError apiError) {
    }

    @Override
    public final boolean onFinishCalled(CloseReason closeReason) {
        ((MainNavigator) this.outcomeSink).onResult(new ErrorClosure(this.error, closeReason, this.outcome, this.requestKey));
        // Reports first, then returns false; the closure carries the error, the close reason, the
        // current outcome and the request key, which may be null.
        return false;
    }
}
