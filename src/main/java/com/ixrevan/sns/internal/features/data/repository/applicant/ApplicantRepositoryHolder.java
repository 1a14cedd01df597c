package com.ixrevan.sns.internal.features.data.repository.applicant;

/** The applicant's data on the backend, as the use cases reach it. */
public class ApplicantRepositoryHolder {
    /** The backend's one-time code calls; the SDK's network layer provides them. */
    public final VerificationApi verificationApi;

    public ApplicantRepositoryHolder(VerificationApi verificationApi) {
        this.verificationApi = verificationApi;
    }
}
