/*
 * Returns the single shared AgreementResponseSerializer used to encode and decode
 * AgreementResponse.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import unnamed.Serializer;

public final class AgreementResponseCompanion {
    public final Serializer serializer() {
        return AgreementResponseSerializer.INSTANCE;
    }
}
