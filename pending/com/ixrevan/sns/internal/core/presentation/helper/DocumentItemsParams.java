/*
 * Immutable value that groups an applicant, that applicant's optional status and a list of
 * documents, so that two instances with equal parts compare and hash the same. The status may be
 * null and is handled separately from the two required fields.
 */
package com.ixrevan.sns.internal.core.presentation.helper;

import com.ixrevan.sns.internal.features.data.model.common.ApplicantStatus;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.EqualityUtils;

/**
 * Holds data only. The list is stored as passed, so a caller that changes it later also changes
 * what equals, hashCode and toString see.
 */
public final class DocumentItemsParams {
    public final ApplicantStatus status;

    @NotNull
    public final Applicant applicant;

    @NotNull
    public final List documents;

    public DocumentItemsParams(ApplicantStatus applicantStatus, @NotNull Applicant applicant, @NotNull List list) {
        this.status = applicantStatus;
        this.applicant = applicant;
        this.documents = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentItemsParams)) {
            return false;
        }
        DocumentItemsParams documentItemsParams = (DocumentItemsParams) obj;
        // The status is compared with !=, which is reference identity, while the applicant and the
        // documents are compared with EqualityUtils.areEqual.
        if (this.status != documentItemsParams.status) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.applicant, documentItemsParams.applicant)) {
            return false;
        }
        return EqualityUtils.areEqual(this.documents, documentItemsParams.documents);
    }

    @Override
    public int hashCode() {
        // A null status adds 0 to the hash. The result is (s*31 + a)*31 + d. With s=0, a=2 and
        // d=5, that gives (0 + 2)*31 + 5 = 67.
        int iHashCode = (this.status == null ? 0 : this.status.hashCode()) * 31;
        // This dereferences applicant and documents without a check, so a null in either field
        // throws here.
        return this.documents.hashCode()+ ((this.applicant.hashCode() + iHashCode) * 31);
    }

    @Override
    public String toString() {
        ApplicantStatus applicantStatus = this.status;
        Applicant applicant = this.applicant;
        List list = this.documents;
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentItemsParams(status=");
        sb.append(applicantStatus);
        sb.append(", applicant=");
        sb.append(applicant);
        sb.append(", documents=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
