/*
 * Returns the single shared AgreementRequestSerializer used to encode and decode AgreementRequest.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import unnamed.Serializer;

public final class AgreementRequestCompanion {
    public final Serializer serializer() {
        return AgreementRequestSerializer.INSTANCE;
    }
}
