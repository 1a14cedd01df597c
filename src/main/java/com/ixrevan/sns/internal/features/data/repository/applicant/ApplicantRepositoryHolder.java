package com.ixrevan.sns.internal.features.data.repository.applicant;

/** The applicant's data on the backend, as the use cases reach it; ApplicantRepository is the one the SDK makes. */
public class ApplicantRepositoryHolder {
    /** The repository held: the holder itself, which the SDK makes as an ApplicantRepository. */
    public ApplicantRepositoryHolder getApplicantRepository() {
        return this;
    }
}
