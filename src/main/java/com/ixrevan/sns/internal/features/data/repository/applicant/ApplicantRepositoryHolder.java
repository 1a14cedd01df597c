package com.ixrevan.sns.internal.features.data.repository.applicant;

/** The applicant's data on the backend, as the use cases reach it. */
public class ApplicantRepositoryHolder {
}
