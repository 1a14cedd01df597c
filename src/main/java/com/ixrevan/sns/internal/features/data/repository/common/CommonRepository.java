package com.ixrevan.sns.internal.features.data.repository.common;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;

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
}
