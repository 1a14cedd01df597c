package com.ixrevan.sns.internal.features.data.repository.common;

import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.data.network.ApiException;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;

import java.io.IOException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The data that the SDK's screens and use cases share. */
public class CommonRepository {
    /** The applicant as last read from the backend; null until it is read. */
    private final MutableStateFlow<Applicant> applicant = StateFlowKt.MutableStateFlow(null);

    public StateFlow<Applicant> getApplicant() {
        return this.applicant;
    }

    /** Stores the applicant that the backend returned, for every screen that shows it. */
    public void setApplicant(Applicant value) {
        this.applicant.setValue(value);
    }

    /**
     * The SDK state that [error] ends in: a refused token is Unauthorized, a connection failure a
     * NetworkError, any other backend error an InitialLoadingFailed.
     */
    public SNSSDKState.Failed mapError(Throwable error) {
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            SNSSDKState.FailureType type = apiError.isUnauthorized() ? SNSSDKState.FailureType.Unauthorized : SNSSDKState.FailureType.InitialLoadingFailed;
            return new SNSSDKState.Failed(type, apiError.getDescription(), error);
        }
        if (error instanceof IOException) {
            return new SNSSDKState.Failed(SNSSDKState.FailureType.NetworkError, error.getMessage(), error);
        }
        return new SNSSDKState.Failed(SNSSDKState.FailureType.Unknown, error.getMessage(), error);
    }
}
