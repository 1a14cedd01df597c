package com.ixrevan.sns.internal.features.data.repository.applicant;

/** The applicant's data on the backend, as the use cases reach it; ApplicantRepository is the one the SDK makes. */
public class ApplicantRepositoryHolder {
}
