/*
 * Drives the result screen shown after an email or phone confirmation. buildViewStateFlow derives
 * one fixed StatusViewState from the success flag and identifier type, using DynamicRepository
 * strings for the title and the retry button. onFirstAttach starts DelayedStatusEmitter, but
 * only after a success. The host, flag and type are fixed at construction, so the state never
 * changes for the life of the view model.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ResultViewModel extends BaseScreenViewModel {
    public final StatusStepHandler host;
    public final boolean isSuccess;
    public final ValidationIdentifierType identifierType;

    public ResultViewModel(StatusStepHandler resultHost, boolean z, ValidationIdentifierType validationIdentifierType, CommonRepository commonRepository, DynamicRepository dynamicRepository2) {
        super(commonRepository, dynamicRepository2, new ViewStateFlowConfig(3));
        this.host = resultHost;
        this.isSuccess = z;
        this.identifierType = validationIdentifierType;
    }

    @Override
    public final Flow buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        String imageName;
        DynamicRepository dynamicRepository = viewStateFlowInput.dynamicRepository;
        // Every identifier type other than EMAIL is treated as phone when building string keys.
        String str = this.identifierType == ValidationIdentifierType.EMAIL ? "email" : "phone";
        // The key is built from the outcome and the type. For example, success with EMAIL gives
        // "sns_confirmation_result_email_success_title", and failure with PHONE gives
        // "sns_confirmation_result_phone_failure_title".
        String format = this.isSuccess ? String.format("sns_confirmation_result_%s_success_title", Arrays.copyOf(new Object[]{str}, 1)) : String.format("sns_confirmation_result_%s_failure_title", Arrays.copyOf(new Object[]{str}, 1));
        String str2 = null;
        // Without a repository, the title is null.
        String title = dynamicRepository != null ? dynamicRepository.getString(format) : null;
        if (this.isSuccess) {
            imageName = SNSIconHandler.SNSResultIcons.SUCCESS.getImageName();
        } else {
            imageName = SNSIconHandler.SNSResultIcons.FAILURE.getImageName();
        }
        String str3 = imageName;
        // Only a failure gets retry button text; on success, or without a repository, the button
        // stays null.
        if (!this.isSuccess && dynamicRepository != null) {
            str2 = dynamicRepository.getString("sns_confirmation_result_action_tryAgain");
        }
        // The flow wraps a single state built once, and the failure flag passed is the negation of
        // isSuccess.
        return FlowKt.flowOf(new StatusViewState(title, str3, !this.isSuccess, str2));
    }

    @Override
    public final void onFirstAttach() {
        super.onFirstAttach();
        // After a failure nothing is launched beyond the base class's first-attach work.
        if (!this.isSuccess) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedStatusEmitter(this).emit(continuation));
    }
}
