/*
 * Response wrapper carrying one optional document meta. It has value equality and a hash that
 * tolerates null.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class AgreementResponse
{
    public static final AgreementResponseCompanion Companion;
    public final RemoteDocumentMeta agreement;
    
    static {
        Companion = new AgreementResponseCompanion();
    }
    
    public AgreementResponse(final int n, final RemoteDocumentMeta agreement) {
        // This constructor is used by the serializer. When bit 0 of the mask is clear, the element
        // was absent, so the field becomes null and the passed value is ignored.
        if ((n & 0x1) == 0x0) {
            this.agreement = null;
            return;
        }
        this.agreement = agreement;
    }
    
    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof AgreementResponse && Intrinsics.areEqual(this.agreement, ((AgreementResponse)o).agreement));
    }
    
    @Override
    public final int hashCode() {
        final RemoteDocumentMeta agreement = this.agreement;
        int hashCode;
        // A null agreement hashes to 0, which matches equals treating two null agreements as
        // equal.
        if (agreement == null) {
            hashCode = 0;
        }
        else {
            hashCode = agreement.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        return "AgreementResponse(agreement=" + this.agreement + ')';
    }
}
